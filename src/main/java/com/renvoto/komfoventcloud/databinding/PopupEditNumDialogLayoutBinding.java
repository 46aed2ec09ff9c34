/*
 * Binds the numeric edit dialog, a LinearLayout whose nine named children become public final
 * fields: buttons, a value EditText, a RelativeLayout container and text views. inflate builds it
 * from R.layout.popup_edit_num_dialog_layout and passes the root to bind. bind looks up all nine
 * children, then either returns a fully populated binding or throws an exception naming the first
 * child it could not find.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupEditNumDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditValuePopupClose;

  @NonNull
  public final ImageButton btnEditValuePopupMinus;

  @NonNull
  public final ImageButton btnEditValuePopupPlus;

  @NonNull
  public final Button btnEditValuePopupSave;

  @NonNull
  public final EditText etEditValuePopupValue;

  @NonNull
  public final RelativeLayout layoutEditValuePopup;

  @NonNull
  public final TextView tvEditValuePopupTitle;

  @NonNull
  public final TextView tvEditValuePopupUnits;

  @NonNull
  public final TextView tvIdHolder;

  private PopupEditNumDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEditValuePopupClose, @NonNull ImageButton btnEditValuePopupMinus,
      @NonNull ImageButton btnEditValuePopupPlus, @NonNull Button btnEditValuePopupSave,
      @NonNull EditText etEditValuePopupValue, @NonNull RelativeLayout layoutEditValuePopup,
      @NonNull TextView tvEditValuePopupTitle, @NonNull TextView tvEditValuePopupUnits,
      @NonNull TextView tvIdHolder) {
    this.rootView = rootView;
    this.btnEditValuePopupClose = btnEditValuePopupClose;
    this.btnEditValuePopupMinus = btnEditValuePopupMinus;
    this.btnEditValuePopupPlus = btnEditValuePopupPlus;
    this.btnEditValuePopupSave = btnEditValuePopupSave;
    this.etEditValuePopupValue = etEditValuePopupValue;
    this.layoutEditValuePopup = layoutEditValuePopup;
    this.tvEditValuePopupTitle = tvEditValuePopupTitle;
    this.tvEditValuePopupUnits = tvEditValuePopupUnits;
    this.tvIdHolder = tvIdHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditNumDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the dialog unattached and without parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNumDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the dialog root. With true it would
    // return parent, and bind would then be handed the parent instead of the dialog.
    View root = inflater.inflate(R.layout.popup_edit_num_dialog_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNumDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from btn_edit_value_popup_close to tv_id_holder. The first null
    // breaks out with id still holding that view's id, so a dialog missing both the save button
    // and the units text reports btn_edit_value_popup_save.
    missingId: {
      id = R.id.btn_edit_value_popup_close;
      Button btnEditValuePopupClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEditValuePopupClose == null) {
        break missingId;
      }

      id = R.id.btn_edit_value_popup_minus;
      ImageButton btnEditValuePopupMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditValuePopupMinus == null) {
        break missingId;
      }

      id = R.id.btn_edit_value_popup_plus;
      ImageButton btnEditValuePopupPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditValuePopupPlus == null) {
        break missingId;
      }

      id = R.id.btn_edit_value_popup_save;
      Button btnEditValuePopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditValuePopupSave == null) {
        break missingId;
      }

      id = R.id.et_edit_value_popup_value;
      EditText etEditValuePopupValue = ViewBindings.findChildViewById(rootView, id);
      if (etEditValuePopupValue == null) {
        break missingId;
      }

      // The notification popup's container uses this same id. Lookups are confined to this root,
      // so each inflated layout resolves its own view.
      id = R.id.layout_edit_value_popup;
      RelativeLayout layoutEditValuePopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditValuePopup == null) {
        break missingId;
      }

      id = R.id.tv_edit_value_popup_title;
      TextView tvEditValuePopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditValuePopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_value_popup_units;
      TextView tvEditValuePopupUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvEditValuePopupUnits == null) {
        break missingId;
      }

      id = R.id.tv_id_holder;
      TextView tvIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvIdHolder == null) {
        break missingId;
      }

      return new PopupEditNumDialogLayoutBinding((LinearLayout) rootView, btnEditValuePopupClose,
          btnEditValuePopupMinus, btnEditValuePopupPlus, btnEditValuePopupSave, etEditValuePopupValue,
          layoutEditValuePopup, tvEditValuePopupTitle, tvEditValuePopupUnits, tvIdHolder);
    }
    // getResourceName converts the id into a readable package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
