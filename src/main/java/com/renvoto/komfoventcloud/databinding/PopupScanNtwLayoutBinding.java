/*
 * Binds the network scan popup: a LinearLayout root with negative and positive buttons, a Material
 * LinearProgressIndicator and a status text view. inflate builds it from
 * R.layout.popup_scan_ntw_layout and passes the root to bind. bind requires all four children
 * before it returns a binding.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PopupScanNtwLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Typed as the Material progress indicator, so a view of another class under
   * scan_ntw_pb_progress makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator scanNtwPbProgress;

  @NonNull
  public final TextView scanNtwTvStatus;

  private PopupScanNtwLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull LinearProgressIndicator scanNtwPbProgress, @NonNull TextView scanNtwTvStatus) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.scanNtwPbProgress = scanNtwPbProgress;
    this.scanNtwTvStatus = scanNtwTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScanNtwLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScanNtwLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_scan_ntw_layout, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScanNtwLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from btn_negative to scan_ntw_tv_status. If both the progress indicator and the
    // status text are absent, the exception names scan_ntw_pb_progress because it is checked
    // first.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.scan_ntw_pb_progress;
      LinearProgressIndicator scanNtwPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanNtwPbProgress == null) {
        break missingId;
      }

      id = R.id.scan_ntw_tv_status;
      TextView scanNtwTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanNtwTvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new PopupScanNtwLayoutBinding((LinearLayout) rootView, btnNegative, btnPositive,
          scanNtwPbProgress, scanNtwTvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
