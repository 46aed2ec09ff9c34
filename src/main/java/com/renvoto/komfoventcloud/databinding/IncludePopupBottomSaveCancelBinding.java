/*
 * Binds the include_popup_bottom_save_cancel layout, a LinearLayout holding a close button and a
 * save button. inflate loads the layout and calls bind, which looks up both buttons by id and
 * throws NullPointerException naming the first one missing. The finished object gives direct
 * access to both buttons, so click handlers can be set on its fields.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class IncludePopupBottomSaveCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopupClose;

  @NonNull
  public final Button btnPopupSave;

  /**
   * Private and free of checks; bind is the only path in, and it has already confirmed both
   * buttons exist.
   */
  private IncludePopupBottomSaveCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopupClose, @NonNull Button btnPopupSave) {
    this.rootView = rootView;
    this.btnPopupClose = btnPopupClose;
    this.btnPopupSave = btnPopupSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopupBottomSaveCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePopupBottomSaveCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; passing attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.include_popup_bottom_save_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePopupBottomSaveCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Close is checked before save, so if both are absent the message names btn_popup_close.
      id = R.id.btn_popup_close;
      Button btnPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupClose == null) {
        break missingId;
      }

      id = R.id.btn_popup_save;
      Button btnPopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupSave == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both buttons are found; any other root type fails
      // here instead.
      return new IncludePopupBottomSaveCancelBinding((LinearLayout) rootView, btnPopupClose,
          btnPopupSave);
    }
    // The id recorded before the failed lookup becomes a package:id/entry name, for example one
    // ending in id/btn_popup_save, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
