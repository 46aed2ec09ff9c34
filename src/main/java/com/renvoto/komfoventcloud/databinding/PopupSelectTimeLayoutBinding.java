/*
 * Gives typed access to the views of the popup_select_time_layout layout: a ConstraintLayout and a
 * TimePicker under a LinearLayout root. The inflate overloads inflate that layout and delegate to
 * bind, which resolves both children by ID and constructs the binding, failing with an exception
 * that names the first ID it cannot find.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupSelectTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout popupMainWidth;

  @NonNull
  public final TimePicker timePicker;

  private PopupSelectTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout popupMainWidth, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.popupMainWidth = popupMainWidth;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; addView below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in fixed order, popup_main_width then timePicker, and id is updated before each,
    // so the exception below names the first absent view.
    missingId: {
      id = R.id.popup_main_width;
      ConstraintLayout popupMainWidth = ViewBindings.findChildViewById(rootView, id);
      if (popupMainWidth == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Casting requires the root view to be a LinearLayout.
      return new PopupSelectTimeLayoutBinding((LinearLayout) rootView, popupMainWidth, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
