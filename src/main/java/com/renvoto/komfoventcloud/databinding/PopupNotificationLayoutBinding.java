/*
 * Binds the notification popup: a LinearLayout root with close and save buttons, a RelativeLayout
 * container, and title and value text views. inflate builds it from
 * R.layout.popup_notification_layout and hands the root to bind. bind finds the five children and
 * only then constructs the binding, so no exposed field is null.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotificationPopupClose;

  @NonNull
  public final Button btnNotificationPopupSave;

  /**
   * Named after the edit-value dialog because it is bound by R.id.layout_edit_value_popup, the id
   * that dialog's container also uses.
   */
  @NonNull
  public final RelativeLayout layoutEditValuePopup;

  @NonNull
  public final TextView tvNotificationPopupTitle;

  @NonNull
  public final TextView tvNotificationPopupValue;

  private PopupNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotificationPopupClose, @NonNull Button btnNotificationPopupSave,
      @NonNull RelativeLayout layoutEditValuePopup, @NonNull TextView tvNotificationPopupTitle,
      @NonNull TextView tvNotificationPopupValue) {
    this.rootView = rootView;
    this.btnNotificationPopupClose = btnNotificationPopupClose;
    this.btnNotificationPopupSave = btnNotificationPopupSave;
    this.layoutEditValuePopup = layoutEditValuePopup;
    this.tvNotificationPopupTitle = tvNotificationPopupTitle;
    this.tvNotificationPopupValue = tvNotificationPopupValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the popup root. Attaching here would
    // return parent instead, and bind would then cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.popup_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs five lookups, each assigning id first. A popup that has both buttons but no
    // tv_notification_popup_title breaks out at that check, and the message names it.
    missingId: {
      id = R.id.btn_notification_popup_close;
      Button btnNotificationPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPopupClose == null) {
        break missingId;
      }

      id = R.id.btn_notification_popup_save;
      Button btnNotificationPopupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPopupSave == null) {
        break missingId;
      }

      id = R.id.layout_edit_value_popup;
      RelativeLayout layoutEditValuePopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditValuePopup == null) {
        break missingId;
      }

      id = R.id.tv_notification_popup_title;
      TextView tvNotificationPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_popup_value;
      TextView tvNotificationPopupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPopupValue == null) {
        break missingId;
      }

      return new PopupNotificationLayoutBinding((LinearLayout) rootView, btnNotificationPopupClose,
          btnNotificationPopupSave, layoutEditValuePopup, tvNotificationPopupTitle,
          tvNotificationPopupValue);
    }
    // The value left in id is the first missing one, turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
