/*
 * Binds the include_main_view_top_line layout, a CardView holding twelve ImageViews and one
 * TextView. inflate loads the layout and calls bind, which looks up all thirteen views by id in a
 * fixed order, throws on the first one absent, and only then builds the object. Since all thirteen
 * are required, a layout variant that drops any single icon fails when the binding is created. The
 * fields never change afterwards, so callers can toggle icons through the same object for as long
 * as the view tree lives.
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
 * Instances come only from bind, because the constructor is private; getRoot returns the CardView
 * that bind received.
 */
public final class IncludeMainViewTopLineBinding implements ViewBinding {
  /**
   * The root is kept as a CardView, so getRoot's return type is narrower than the View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView topLineImgAlarm;

  @NonNull
  public final ImageView topLineImgFlow;

  @NonNull
  public final ImageView topLineImgHeaterDenied;

  @NonNull
  public final ImageView topLineImgHeaterOn;

  @NonNull
  public final ImageView topLineImgRecirculation;

  @NonNull
  public final ImageView topLineImgSchedulerOn;

  @NonNull
  public final ImageView topLineImgSingleArrow;

  @NonNull
  public final ImageView topLineImgSnow;

  @NonNull
  public final ImageView topLineImgSnowDenied;

  @NonNull
  public final ImageView topLineImgTempDown;

  @NonNull
  public final ImageView topLineImgTempUp;

  @NonNull
  public final ImageView topLineImgVent;

  /**
   * The only TextView among the thirteen references; the other twelve are ImageViews.
   */
  @NonNull
  public final TextView topLineTvTime;

  /**
   * Takes all thirteen children in the same order that bind finds them and stores them without
   * checks, relying on bind for non-null values.
   */
  private IncludeMainViewTopLineBinding(@NonNull CardView rootView,
      @NonNull ImageView topLineImgAlarm, @NonNull ImageView topLineImgFlow,
      @NonNull ImageView topLineImgHeaterDenied, @NonNull ImageView topLineImgHeaterOn,
      @NonNull ImageView topLineImgRecirculation, @NonNull ImageView topLineImgSchedulerOn,
      @NonNull ImageView topLineImgSingleArrow, @NonNull ImageView topLineImgSnow,
      @NonNull ImageView topLineImgSnowDenied, @NonNull ImageView topLineImgTempDown,
      @NonNull ImageView topLineImgTempUp, @NonNull ImageView topLineImgVent,
      @NonNull TextView topLineTvTime) {
    this.rootView = rootView;
    this.topLineImgAlarm = topLineImgAlarm;
    this.topLineImgFlow = topLineImgFlow;
    this.topLineImgHeaterDenied = topLineImgHeaterDenied;
    this.topLineImgHeaterOn = topLineImgHeaterOn;
    this.topLineImgRecirculation = topLineImgRecirculation;
    this.topLineImgSchedulerOn = topLineImgSchedulerOn;
    this.topLineImgSingleArrow = topLineImgSingleArrow;
    this.topLineImgSnow = topLineImgSnow;
    this.topLineImgSnowDenied = topLineImgSnowDenied;
    this.topLineImgTempDown = topLineImgTempDown;
    this.topLineImgTempUp = topLineImgTempUp;
    this.topLineImgVent = topLineImgVent;
    this.topLineTvTime = topLineTvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainViewTopLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card with no parent-derived layout params; to place it inside a
    // container, use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainViewTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the card get layout params for that parent's
    // type. When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_main_view_top_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing, the exception comes with the
    // card already inside parent.
    return bind(root);
  }

  @NonNull
  public static IncludeMainViewTopLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any of the thirteen checks leave early, with id still set to the
    // view that failed.
    missingId: {
      // Lookups go from the alarm icon through to the time text; if the alarm icon and the time
      // text were both absent, only the alarm icon would be reported.
      id = R.id.top_line_img_alarm;
      ImageView topLineImgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgAlarm == null) {
        break missingId;
      }

      id = R.id.top_line_img_flow;
      ImageView topLineImgFlow = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgFlow == null) {
        break missingId;
      }

      id = R.id.top_line_img_heater_denied;
      ImageView topLineImgHeaterDenied = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgHeaterDenied == null) {
        break missingId;
      }

      id = R.id.top_line_img_heater_on;
      ImageView topLineImgHeaterOn = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgHeaterOn == null) {
        break missingId;
      }

      id = R.id.top_line_img_recirculation;
      ImageView topLineImgRecirculation = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgRecirculation == null) {
        break missingId;
      }

      id = R.id.top_line_img_scheduler_on;
      ImageView topLineImgSchedulerOn = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgSchedulerOn == null) {
        break missingId;
      }

      id = R.id.top_line_img_single_arrow;
      ImageView topLineImgSingleArrow = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgSingleArrow == null) {
        break missingId;
      }

      id = R.id.top_line_img_snow;
      ImageView topLineImgSnow = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgSnow == null) {
        break missingId;
      }

      id = R.id.top_line_img_snow_denied;
      ImageView topLineImgSnowDenied = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgSnowDenied == null) {
        break missingId;
      }

      id = R.id.top_line_img_temp_down;
      ImageView topLineImgTempDown = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgTempDown == null) {
        break missingId;
      }

      id = R.id.top_line_img_temp_up;
      ImageView topLineImgTempUp = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgTempUp == null) {
        break missingId;
      }

      id = R.id.top_line_img_vent;
      ImageView topLineImgVent = ViewBindings.findChildViewById(rootView, id);
      if (topLineImgVent == null) {
        break missingId;
      }

      // The text view is searched last, so its absence is reported only when all twelve icons are
      // present.
      id = R.id.top_line_tv_time;
      TextView topLineTvTime = ViewBindings.findChildViewById(rootView, id);
      if (topLineTvTime == null) {
        break missingId;
      }

      // The cast to CardView comes after every lookup, so a root of another type fails only once
      // all thirteen children have been found.
      return new IncludeMainViewTopLineBinding((CardView) rootView, topLineImgAlarm, topLineImgFlow,
          topLineImgHeaterDenied, topLineImgHeaterOn, topLineImgRecirculation,
          topLineImgSchedulerOn, topLineImgSingleArrow, topLineImgSnow, topLineImgSnowDenied,
          topLineImgTempDown, topLineImgTempUp, topLineImgVent, topLineTvTime);
    }
    // getResourceName renders the id as package:id/entry, so a missing vent icon gives a message
    // ending in id/top_line_img_vent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
