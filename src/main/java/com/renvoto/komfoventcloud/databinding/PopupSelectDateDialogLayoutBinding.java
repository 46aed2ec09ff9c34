/*
 * Gives typed access to the views of the popup_select_date_dialog_layout layout: a date picker, a
 * constraint layout and two text views under a LinearLayout root. Both inflate overloads inflate
 * that layout and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind resolves each required child by ID and hands them to the private constructor, so every
 * instance holds final references that stay fixed for its lifetime.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupSelectDateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ConstraintLayout layoutCalendarPopup;

  @NonNull
  public final TextView tvIdHolder;

  @NonNull
  public final TextView tvPositionHolder;

  private PopupSelectDateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull ConstraintLayout layoutCalendarPopup,
      @NonNull TextView tvIdHolder, @NonNull TextView tvPositionHolder) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.layoutCalendarPopup = layoutCalendarPopup;
    this.tvIdHolder = tvIdHolder;
    this.tvPositionHolder = tvPositionHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.popup_select_date_dialog_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDateDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the first
    // missing view; if both datePicker and tv_id_holder were absent, the error would name
    // datePicker.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.layout_calendar_popup;
      ConstraintLayout layoutCalendarPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarPopup == null) {
        break missingId;
      }

      id = R.id.tv_id_holder;
      TextView tvIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvIdHolder == null) {
        break missingId;
      }

      id = R.id.tv_position_holder;
      TextView tvPositionHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopupSelectDateDialogLayoutBinding((LinearLayout) rootView, datePicker,
          layoutCalendarPopup, tvIdHolder, tvPositionHolder);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
