/*
 * Gives typed access to the popup_select_value_dialog_layout layout: two image buttons, two text
 * views and two included sub-layouts, all under a LinearLayout root. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves each child by ID in declaration order; for the
 * two included sub-layouts it finds their root views and wraps them in their own binding classes,
 * so callers reach those inner views through popupActionBottomLine and popupTitleLine rather than
 * through raw View fields. Any missing ID ends binding with an exception naming it.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupSelectValueDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSelectValuePopupDown;

  @NonNull
  public final ImageButton btnSelectValuePopupUp;

  /**
   * Holds the binding built from the included bottom line view, not the view itself.
   */
  @NonNull
  public final IncludePopupBottomSaveCancelBinding popupActionBottomLine;

  @NonNull
  public final IncludePopupTitleLineBinding popupTitleLine;

  @NonNull
  public final TextView tvSelectValuePopupIdHolder;

  @NonNull
  public final TextView tvSelectValuePopupValue;

  private PopupSelectValueDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSelectValuePopupDown, @NonNull ImageButton btnSelectValuePopupUp,
      @NonNull IncludePopupBottomSaveCancelBinding popupActionBottomLine,
      @NonNull IncludePopupTitleLineBinding popupTitleLine,
      @NonNull TextView tvSelectValuePopupIdHolder, @NonNull TextView tvSelectValuePopupValue) {
    this.rootView = rootView;
    this.btnSelectValuePopupDown = btnSelectValuePopupDown;
    this.btnSelectValuePopupUp = btnSelectValuePopupUp;
    this.popupActionBottomLine = popupActionBottomLine;
    this.popupTitleLine = popupTitleLine;
    this.tvSelectValuePopupIdHolder = tvSelectValuePopupIdHolder;
    this.tvSelectValuePopupValue = tvSelectValuePopupValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectValueDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectValueDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; parent, if given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.popup_select_value_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectValueDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the ID of the first
    // view not found.
    missingId: {
      id = R.id.btn_select_value_popup_down;
      ImageButton btnSelectValuePopupDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectValuePopupDown == null) {
        break missingId;
      }

      id = R.id.btn_select_value_popup_up;
      ImageButton btnSelectValuePopupUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectValuePopupUp == null) {
        break missingId;
      }

      id = R.id.popup_action_bottom_line;
      // The included layout's root is fetched as a plain View because only its ID is checked here;
      // its typed children come from the nested bind call.
      View popupActionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (popupActionBottomLine == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found, before the title line and
      // text views are looked up.
      IncludePopupBottomSaveCancelBinding binding_popupActionBottomLine = IncludePopupBottomSaveCancelBinding.bind(popupActionBottomLine);

      id = R.id.popup_title_line;
      View popupTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleLine == null) {
        break missingId;
      }
      IncludePopupTitleLineBinding binding_popupTitleLine = IncludePopupTitleLineBinding.bind(popupTitleLine);

      id = R.id.tv_select_value_popup_id_holder;
      TextView tvSelectValuePopupIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValuePopupIdHolder == null) {
        break missingId;
      }

      id = R.id.tv_select_value_popup_value;
      TextView tvSelectValuePopupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectValuePopupValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new PopupSelectValueDialogLayoutBinding((LinearLayout) rootView,
          btnSelectValuePopupDown, btnSelectValuePopupUp, binding_popupActionBottomLine,
          binding_popupTitleLine, tvSelectValuePopupIdHolder, tvSelectValuePopupValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
