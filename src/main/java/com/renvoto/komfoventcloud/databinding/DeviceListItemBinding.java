/*
 * Gives typed access to the views of the device_list_item layout, whose root is a CardView.
 * inflate builds the tree, optionally attaches it, and calls bind, which requires one image view
 * and three text views and throws a NullPointerException naming the first missing one. The root is
 * stored twice, as the private root and as the public itemMainView.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Generated class implementing ViewBinding for the device list item layout.
 */
public final class DeviceListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as itemMainView.
   */
  private final CardView rootView;

  /**
   * Device image
   */
  public final ImageView deviceListImg;

  /**
   * Devices list related items
   */
  public final TextView deviceListTvIp;

  /**
   * Devices list related items
   */
  public final TextView deviceListTvName;

  /**
   * Devices list related items
   */
  public final TextView deviceListTvValue;

  /**
   * Not looked up by id; bind assigns it from the root cast, so it always equals getRoot().
   */
  public final CardView itemMainView;

  private DeviceListItemBinding(CardView rootView, ImageView deviceListImg, TextView deviceListTvIp,
      TextView deviceListTvName, TextView deviceListTvValue, CardView itemMainView) {
    this.rootView = rootView;
    this.deviceListImg = deviceListImg;
    this.deviceListTvIp = deviceListTvIp;
    this.deviceListTvName = deviceListTvName;
    this.deviceListTvValue = deviceListTvValue;
    this.itemMainView = itemMainView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the CardView root itself is returned and can be cast
    // in bind.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in field order; the first null sets id and jumps to the throw, leaving
      // later views unchecked.
      ImageView deviceListImg = ViewBindings.findChildViewById(rootView, R.id.device_list_img);
      if (deviceListImg == null) {
        id = R.id.device_list_img;
        break missingId;
      }

      TextView deviceListTvIp = ViewBindings.findChildViewById(rootView, R.id.device_list_tv_ip);
      if (deviceListTvIp == null) {
        id = R.id.device_list_tv_ip;
        break missingId;
      }

      TextView deviceListTvName = ViewBindings.findChildViewById(rootView, R.id.device_list_tv_name);
      if (deviceListTvName == null) {
        id = R.id.device_list_tv_name;
        break missingId;
      }

      TextView deviceListTvValue = ViewBindings.findChildViewById(rootView, R.id.device_list_tv_value);
      if (deviceListTvValue == null) {
        id = R.id.device_list_tv_value;
        break missingId;
      }

      // No null check is needed since rootView is the argument itself; a root that is not a
      // CardView throws ClassCastException here.
      CardView itemMainView = (CardView) rootView;

      // rootView is cast again for the root field, giving the same object as itemMainView.
      return new DeviceListItemBinding((CardView) rootView, deviceListImg, deviceListTvIp,
          deviceListTvName, deviceListTvValue, itemMainView);
    }
    // For example, if device_list_tv_ip is absent the exception message ends with
    // id/device_list_tv_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
