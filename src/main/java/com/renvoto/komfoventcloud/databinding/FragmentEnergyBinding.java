/*
 * Binds the fragment_energy layout to typed view references. inflate loads the layout and hands
 * its root to bind, which looks up eleven child views by id, stops at the first one that is
 * absent, and passes the rest to the private constructor. The fields never change after that, so
 * callers read views straight from the object instead of repeating id lookups. The root must be a
 * ConstraintLayout, because bind casts it after all lookups succeed.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Objects come only from bind, since the constructor is private, so every instance has passed the
 * full set of missing-view checks.
 */
public final class FragmentEnergyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar energyPb1;

  @NonNull
  public final ProgressBar energyPb2;

  @NonNull
  public final TextView energyTitle1;

  @NonNull
  public final TextView energyTitle2;

  @NonNull
  public final TextView energyTvExchangeEfficiency;

  @NonNull
  public final TextView energyTvHeatRecovery;

  @NonNull
  public final TextView energyTvHeatingPower;

  @NonNull
  public final TextView energyTvPowerConsumption;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View notTouchableZone;

  @NonNull
  public final LinearLayout p1;

  @NonNull
  public final LinearLayout p2;

  /**
   * Only stores references and checks nothing itself; bind has already rejected every null before
   * calling it.
   */
  private FragmentEnergyBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar energyPb1,
      @NonNull ProgressBar energyPb2, @NonNull TextView energyTitle1, @NonNull TextView energyTitle2,
      @NonNull TextView energyTvExchangeEfficiency, @NonNull TextView energyTvHeatRecovery,
      @NonNull TextView energyTvHeatingPower, @NonNull TextView energyTvPowerConsumption,
      @NonNull View notTouchableZone, @NonNull LinearLayout p1, @NonNull LinearLayout p2) {
    this.rootView = rootView;
    this.energyPb1 = energyPb1;
    this.energyPb2 = energyPb2;
    this.energyTitle1 = energyTitle1;
    this.energyTitle2 = energyTitle2;
    this.energyTvExchangeEfficiency = energyTvExchangeEfficiency;
    this.energyTvHeatRecovery = energyTvHeatRecovery;
    this.energyTvHeatingPower = energyTvHeatingPower;
    this.energyTvPowerConsumption = energyTvPowerConsumption;
    this.notTouchableZone = notTouchableZone;
    this.p1 = p1;
    this.p2 = p2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type, while adding stays a separate step. When attachToParent is true, parent must
    // be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws when the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnergyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so when a check breaks out of the block,
    // id still holds the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both p1 and p2 were absent,
      // only p1 would be reported.
      id = R.id.energy_pb_1;
      ProgressBar energyPb1 = ViewBindings.findChildViewById(rootView, id);
      if (energyPb1 == null) {
        break missingId;
      }

      id = R.id.energy_pb_2;
      ProgressBar energyPb2 = ViewBindings.findChildViewById(rootView, id);
      if (energyPb2 == null) {
        break missingId;
      }

      id = R.id.energy_title_1;
      TextView energyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (energyTitle1 == null) {
        break missingId;
      }

      id = R.id.energy_title_2;
      TextView energyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (energyTitle2 == null) {
        break missingId;
      }

      id = R.id.energy_tv_exchange_efficiency;
      TextView energyTvExchangeEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (energyTvExchangeEfficiency == null) {
        break missingId;
      }

      id = R.id.energy_tv_heat_recovery;
      TextView energyTvHeatRecovery = ViewBindings.findChildViewById(rootView, id);
      if (energyTvHeatRecovery == null) {
        break missingId;
      }

      id = R.id.energy_tv_heating_power;
      TextView energyTvHeatingPower = ViewBindings.findChildViewById(rootView, id);
      if (energyTvHeatingPower == null) {
        break missingId;
      }

      id = R.id.energy_tv_power_consumption;
      TextView energyTvPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (energyTvPowerConsumption == null) {
        break missingId;
      }

      id = R.id.not_touchable_zone;
      View notTouchableZone = ViewBindings.findChildViewById(rootView, id);
      if (notTouchableZone == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      // The cast comes only after all eleven views are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new FragmentEnergyBinding((ConstraintLayout) rootView, energyPb1, energyPb2,
          energyTitle1, energyTitle2, energyTvExchangeEfficiency, energyTvHeatRecovery,
          energyTvHeatingPower, energyTvPowerConsumption, notTouchableZone, p1, p2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing p2 gives a message ending in id/p2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
