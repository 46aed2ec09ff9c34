/*
 * Gives typed access to the views of the fragment_change_mode layout, with a ConstraintLayout
 * root. inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * looks up fourteen required views in a fixed order and throws a NullPointerException naming the
 * first absent one. The private constructor runs only when every lookup succeeded, so no field of
 * a returned binding is null.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Generated class implementing ViewBinding for the change mode fragment layout.
 */
public final class FragmentChangeModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout only after all child
   * lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrowNext;

  /**
   * Declared as RelativeLayout, so the view with id btn_change_mode must be that type; any click
   * handling is set on it by the caller.
   */
  public final RelativeLayout btnChangeMode;

  /**
   * Both ConstraintLayout fields are children found by id, distinct from the root even though they
   * share its type.
   */
  public final ConstraintLayout clModeBtnTxtPb;

  public final ConstraintLayout clNextModeInfo;

  public final ImageView ivButton;

  /**
   * A ProgressBar; this class only finds it and does not set its visibility or progress.
   */
  public final ProgressBar mainFragmentProgress;

  /**
   * Mode button image
   */
  public final ImageView modeBtnImage;

  /**
   * Mode button text
   */
  public final TextView modeBtnText;

  /**
   * A LinearLayout found by id mode_name_image_layout; a view of another type under that id makes
   * bind throw ClassCastException.
   */
  public final LinearLayout modeNameImageLayout;

  /**
   * Typed as plain View, so any view class under not_touchable_zone satisfies the lookup; only its
   * presence is checked.
   */
  public final View notTouchableZone;

  /**
   * A second ProgressBar, separate from mainFragmentProgress and found by its own id.
   */
  public final ProgressBar pbWaitModeNameImage;

  public final TextView tvNextAction;

  public final TextView tvNextModeName;

  public final TextView tvNextModeTime;

  /**
   * Private; the only caller is bind, after all fourteen views were found.
   */
  private FragmentChangeModeBinding(ConstraintLayout rootView, ImageView arrowNext,
      RelativeLayout btnChangeMode, ConstraintLayout clModeBtnTxtPb,
      ConstraintLayout clNextModeInfo, ImageView ivButton, ProgressBar mainFragmentProgress,
      ImageView modeBtnImage, TextView modeBtnText, LinearLayout modeNameImageLayout,
      View notTouchableZone, ProgressBar pbWaitModeNameImage, TextView tvNextAction,
      TextView tvNextModeName, TextView tvNextModeTime) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.btnChangeMode = btnChangeMode;
    this.clModeBtnTxtPb = clModeBtnTxtPb;
    this.clNextModeInfo = clNextModeInfo;
    this.ivButton = ivButton;
    this.mainFragmentProgress = mainFragmentProgress;
    this.modeBtnImage = modeBtnImage;
    this.modeBtnText = modeBtnText;
    this.modeNameImageLayout = modeNameImageLayout;
    this.notTouchableZone = notTouchableZone;
    this.pbWaitModeNameImage = pbWaitModeNameImage;
    this.tvNextAction = tvNextAction;
    this.tvNextModeName = tvNextModeName;
    this.tvNextModeTime = tvNextModeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-based
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so the returned view is the layout root, which bind casts;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_mode, parent, false);
    // Attaching by hand requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeModeBinding bind(@NonNull View rootView) {
    // Assigned only on the failure branches just before each break, so the throw below always has
    // a defined id.
    int id;
    // Any break leaves this block and goes straight to the throw; only a full pass through the
    // block reaches the return.
    missingId: {
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, R.id.arrow_next);
      if (arrowNext == null) {
        id = R.id.arrow_next;
        break missingId;
      }

      RelativeLayout btnChangeMode = ViewBindings.findChildViewById(rootView, R.id.btn_change_mode);
      if (btnChangeMode == null) {
        id = R.id.btn_change_mode;
        break missingId;
      }

      ConstraintLayout clModeBtnTxtPb = ViewBindings.findChildViewById(rootView, R.id.cl_mode_btn_txt_pb);
      if (clModeBtnTxtPb == null) {
        id = R.id.cl_mode_btn_txt_pb;
        break missingId;
      }

      ConstraintLayout clNextModeInfo = ViewBindings.findChildViewById(rootView, R.id.cl_next_mode_info);
      if (clNextModeInfo == null) {
        id = R.id.cl_next_mode_info;
        break missingId;
      }

      ImageView ivButton = ViewBindings.findChildViewById(rootView, R.id.iv_button);
      if (ivButton == null) {
        id = R.id.iv_button;
        break missingId;
      }

      ProgressBar mainFragmentProgress = ViewBindings.findChildViewById(rootView, R.id.main_fragment_progress);
      if (mainFragmentProgress == null) {
        id = R.id.main_fragment_progress;
        break missingId;
      }

      ImageView modeBtnImage = ViewBindings.findChildViewById(rootView, R.id.mode_btn_image);
      if (modeBtnImage == null) {
        id = R.id.mode_btn_image;
        break missingId;
      }

      TextView modeBtnText = ViewBindings.findChildViewById(rootView, R.id.mode_btn_text);
      if (modeBtnText == null) {
        id = R.id.mode_btn_text;
        break missingId;
      }

      LinearLayout modeNameImageLayout = ViewBindings.findChildViewById(rootView, R.id.mode_name_image_layout);
      if (modeNameImageLayout == null) {
        id = R.id.mode_name_image_layout;
        break missingId;
      }

      // Found with View as the target type, so no cast can fail for this view; only a missing id
      // stops binding here.
      View notTouchableZone = ViewBindings.findChildViewById(rootView, R.id.not_touchable_zone);
      if (notTouchableZone == null) {
        id = R.id.not_touchable_zone;
        break missingId;
      }

      ProgressBar pbWaitModeNameImage = ViewBindings.findChildViewById(rootView, R.id.pb_wait_mode_name_image);
      if (pbWaitModeNameImage == null) {
        id = R.id.pb_wait_mode_name_image;
        break missingId;
      }

      TextView tvNextAction = ViewBindings.findChildViewById(rootView, R.id.tv_next_action);
      if (tvNextAction == null) {
        id = R.id.tv_next_action;
        break missingId;
      }

      TextView tvNextModeName = ViewBindings.findChildViewById(rootView, R.id.tv_next_mode_name);
      if (tvNextModeName == null) {
        id = R.id.tv_next_mode_name;
        break missingId;
      }

      TextView tvNextModeTime = ViewBindings.findChildViewById(rootView, R.id.tv_next_mode_time);
      if (tvNextModeTime == null) {
        id = R.id.tv_next_mode_time;
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentChangeModeBinding((ConstraintLayout) rootView, arrowNext, btnChangeMode,
          clModeBtnTxtPb, clNextModeInfo, ivButton, mainFragmentProgress, modeBtnImage,
          modeBtnText, modeNameImageLayout, notTouchableZone, pbWaitModeNameImage, tvNextAction,
          tvNextModeName, tvNextModeTime);
    }
    // Turns the numeric id into a "package:type/entry" name; for example, a missing
    // tv_next_mode_time gives a message ending in id/tv_next_mode_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order is named; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
