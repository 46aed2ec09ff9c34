/*
 * Binds the scheduler mode picker, a LinearLayoutCompat root containing five ConstraintLayout
 * entries (away, boost, intensive, normal, standby) and five ImageViews bound as modeIcon through
 * modeIcon4. inflate creates it from R.layout.popup_scheduler_modes_layout and passes the root to
 * bind. bind finds each of these ten children below the root and takes schedulerChangeModePopup
 * from the root itself. It constructs the binding only when every lookup succeeds, and otherwise
 * throws with the first missing id.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class PopupSchedulerModesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final ImageView modeIcon1;

  @NonNull
  public final ImageView modeIcon2;

  @NonNull
  public final ImageView modeIcon3;

  @NonNull
  public final ImageView modeIcon4;

  @NonNull
  public final ConstraintLayout schedulerAwayMode;

  @NonNull
  public final ConstraintLayout schedulerBoostMode;

  /**
   * Refers to the same object as rootView, since bind fills it from the root; this field and
   * getRoot return the same view.
   */
  @NonNull
  public final LinearLayoutCompat schedulerChangeModePopup;

  @NonNull
  public final ConstraintLayout schedulerIntensiveMode;

  @NonNull
  public final ConstraintLayout schedulerNormalMode;

  @NonNull
  public final ConstraintLayout schedulerStandbyMode;

  private PopupSchedulerModesLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView modeIcon, @NonNull ImageView modeIcon1, @NonNull ImageView modeIcon2,
      @NonNull ImageView modeIcon3, @NonNull ImageView modeIcon4,
      @NonNull ConstraintLayout schedulerAwayMode, @NonNull ConstraintLayout schedulerBoostMode,
      @NonNull LinearLayoutCompat schedulerChangeModePopup,
      @NonNull ConstraintLayout schedulerIntensiveMode,
      @NonNull ConstraintLayout schedulerNormalMode,
      @NonNull ConstraintLayout schedulerStandbyMode) {
    this.rootView = rootView;
    this.modeIcon = modeIcon;
    this.modeIcon1 = modeIcon1;
    this.modeIcon2 = modeIcon2;
    this.modeIcon3 = modeIcon3;
    this.modeIcon4 = modeIcon4;
    this.schedulerAwayMode = schedulerAwayMode;
    this.schedulerBoostMode = schedulerBoostMode;
    this.schedulerChangeModePopup = schedulerChangeModePopup;
    this.schedulerIntensiveMode = schedulerIntensiveMode;
    this.schedulerNormalMode = schedulerNormalMode;
    this.schedulerStandbyMode = schedulerStandbyMode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSchedulerModesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the picker detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSchedulerModesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that the inflater returns the picker root rather than
    // parent, because bind casts what it receives to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.popup_scheduler_modes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSchedulerModesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its check, so the first null leaves its id for the error. A
    // picker missing both mode_icon3 and scheduler_away_mode reports mode_icon3, which comes
    // earlier in the sequence.
    missingId: {
      id = R.id.mode_icon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.mode_icon1;
      ImageView modeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon1 == null) {
        break missingId;
      }

      id = R.id.mode_icon2;
      ImageView modeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon2 == null) {
        break missingId;
      }

      id = R.id.mode_icon3;
      ImageView modeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon3 == null) {
        break missingId;
      }

      id = R.id.mode_icon4;
      ImageView modeIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon4 == null) {
        break missingId;
      }

      id = R.id.scheduler_away_mode;
      ConstraintLayout schedulerAwayMode = ViewBindings.findChildViewById(rootView, id);
      if (schedulerAwayMode == null) {
        break missingId;
      }

      id = R.id.scheduler_boost_mode;
      ConstraintLayout schedulerBoostMode = ViewBindings.findChildViewById(rootView, id);
      if (schedulerBoostMode == null) {
        break missingId;
      }

      // This view is the layout root. findChildViewById searches only the root's descendants, so a
      // lookup by its id would not find it; the cast takes it directly and needs no null check.
      LinearLayoutCompat schedulerChangeModePopup = (LinearLayoutCompat) rootView;

      id = R.id.scheduler_intensive_mode;
      ConstraintLayout schedulerIntensiveMode = ViewBindings.findChildViewById(rootView, id);
      if (schedulerIntensiveMode == null) {
        break missingId;
      }

      id = R.id.scheduler_normal_mode;
      ConstraintLayout schedulerNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (schedulerNormalMode == null) {
        break missingId;
      }

      id = R.id.scheduler_standby_mode;
      ConstraintLayout schedulerStandbyMode = ViewBindings.findChildViewById(rootView, id);
      if (schedulerStandbyMode == null) {
        break missingId;
      }

      return new PopupSchedulerModesLayoutBinding((LinearLayoutCompat) rootView, modeIcon,
          modeIcon1, modeIcon2, modeIcon3, modeIcon4, schedulerAwayMode, schedulerBoostMode,
          schedulerChangeModePopup, schedulerIntensiveMode, schedulerNormalMode,
          schedulerStandbyMode);
    }
    // getResourceName maps the missing id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
