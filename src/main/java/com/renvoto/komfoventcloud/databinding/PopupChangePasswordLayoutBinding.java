/*
 * Binds the change-password popup, a LinearLayout holding three EditTexts for the current, new and
 * repeated password. inflate creates it from R.layout.popup_change_password_layout and passes the
 * root to bind. bind finds each field and throws if one is missing, so every exposed field is
 * non-null once an instance exists.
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

public final class PopupChangePasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tbCurrentPassword;

  @NonNull
  public final EditText tbNewPassword;

  @NonNull
  public final EditText tbRepeatPassword;

  /**
   * Private, so instances come only from bind, after all three fields have been found.
   */
  private PopupChangePasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tbCurrentPassword, @NonNull EditText tbNewPassword,
      @NonNull EditText tbRepeatPassword) {
    this.rootView = rootView;
    this.tbCurrentPassword = tbCurrentPassword;
    this.tbNewPassword = tbNewPassword;
    this.tbRepeatPassword = tbRepeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done by addView so that bind receives the popup
    // root rather than the parent.
    View root = inflater.inflate(R.layout.popup_change_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangePasswordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in field order and stop at the first miss. A layout lacking both
    // tb_new_password and tb_repeat_password reports tb_new_password, the earlier one.
    missingId: {
      id = R.id.tb_current_password;
      EditText tbCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tb_new_password;
      EditText tbNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbNewPassword == null) {
        break missingId;
      }

      id = R.id.tb_repeat_password;
      EditText tbRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbRepeatPassword == null) {
        break missingId;
      }

      return new PopupChangePasswordLayoutBinding((LinearLayout) rootView, tbCurrentPassword,
          tbNewPassword, tbRepeatPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
