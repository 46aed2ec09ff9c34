/*
 * Binds the popup that edits a device's id, name and password through three EditTexts under a
 * LinearLayout root. inflate produces the view from R.layout.popup_edit_device_data_layout and
 * delegates to bind. bind resolves tb_id, tb_name and tb_password in that order and fails on the
 * first one that is absent.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupEditDeviceDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tbId;

  @NonNull
  public final EditText tbName;

  @NonNull
  public final EditText tbPassword;

  private PopupEditDeviceDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText tbId,
      @NonNull EditText tbName, @NonNull EditText tbPassword) {
    this.rootView = rootView;
    this.tbId = tbId;
    this.tbName = tbName;
    this.tbPassword = tbPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditDeviceDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached popup with no parent layout params, so the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditDeviceDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_edit_device_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditDeviceDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tb_id;
      // findChildViewById searches only the views below rootView, so the root itself can never
      // satisfy one of these lookups.
      EditText tbId = ViewBindings.findChildViewById(rootView, id);
      if (tbId == null) {
        break missingId;
      }

      id = R.id.tb_name;
      EditText tbName = ViewBindings.findChildViewById(rootView, id);
      if (tbName == null) {
        break missingId;
      }

      id = R.id.tb_password;
      EditText tbPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PopupEditDeviceDataLayoutBinding((LinearLayout) rootView, tbId, tbName,
          tbPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
