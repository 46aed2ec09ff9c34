/*
 * Binds the fragment_overview layout to nine required child views plus its ConstraintLayout root.
 * inflate loads the layout and calls bind, which looks up each view by id in a fixed order and
 * throws on the first one it cannot find. After that, the private constructor fixes every
 * reference, so one binding can serve the whole life of the inflated view tree. If a required id
 * is absent from the layout, the failure happens when the binding is created, not when the view is
 * first used.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Instances exist only through bind because the constructor is private; getRoot returns the exact
 * view that bind received, as a ConstraintLayout.
 */
public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, unlike the TextView fields, so a different widget under this id fails the
   * typed lookup.
   */
  @NonNull
  public final LinearLayout overviewDataHolder;

  @NonNull
  public final TextView overviewExtractFlow;

  @NonNull
  public final TextView overviewExtractTemp;

  @NonNull
  public final TextView overviewFilterClogging;

  @NonNull
  public final TextView overviewHumidity;

  @NonNull
  public final TextView overviewOutdoorTemp;

  @NonNull
  public final TextView overviewSupplyFlow;

  @NonNull
  public final TextView overviewSupplyTemp;

  @NonNull
  public final TextView overviewTitle;

  /**
   * Assigns references without checking them; the null checks are all done by bind, the only
   * caller.
   */
  private FragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout overviewDataHolder, @NonNull TextView overviewExtractFlow,
      @NonNull TextView overviewExtractTemp, @NonNull TextView overviewFilterClogging,
      @NonNull TextView overviewHumidity, @NonNull TextView overviewOutdoorTemp,
      @NonNull TextView overviewSupplyFlow, @NonNull TextView overviewSupplyTemp,
      @NonNull TextView overviewTitle) {
    this.rootView = rootView;
    this.overviewDataHolder = overviewDataHolder;
    this.overviewExtractFlow = overviewExtractFlow;
    this.overviewExtractTemp = overviewExtractTemp;
    this.overviewFilterClogging = overviewFilterClogging;
    this.overviewHumidity = overviewHumidity;
    this.overviewOutdoorTemp = overviewOutdoorTemp;
    this.overviewSupplyFlow = overviewSupplyFlow;
    this.overviewSupplyTemp = overviewSupplyTemp;
    this.overviewTitle = overviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the returned root is detached, and its layout params
    // are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done explicitly below. With
    // attachToParent true and a null parent, addView cannot run.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labelled block lets each failed lookup jump straight to the error code while id still
    // holds the id that was not found.
    missingId: {
      // Order matters only for reporting: if overview_title and overview_humidity were both
      // absent, humidity is checked first and is the one named.
      id = R.id.overview_data_holder;
      LinearLayout overviewDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (overviewDataHolder == null) {
        break missingId;
      }

      id = R.id.overview_extract_flow;
      TextView overviewExtractFlow = ViewBindings.findChildViewById(rootView, id);
      if (overviewExtractFlow == null) {
        break missingId;
      }

      id = R.id.overview_extract_temp;
      TextView overviewExtractTemp = ViewBindings.findChildViewById(rootView, id);
      if (overviewExtractTemp == null) {
        break missingId;
      }

      id = R.id.overview_filter_clogging;
      TextView overviewFilterClogging = ViewBindings.findChildViewById(rootView, id);
      if (overviewFilterClogging == null) {
        break missingId;
      }

      id = R.id.overview_humidity;
      TextView overviewHumidity = ViewBindings.findChildViewById(rootView, id);
      if (overviewHumidity == null) {
        break missingId;
      }

      id = R.id.overview_outdoor_temp;
      TextView overviewOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (overviewOutdoorTemp == null) {
        break missingId;
      }

      id = R.id.overview_supply_flow;
      TextView overviewSupplyFlow = ViewBindings.findChildViewById(rootView, id);
      if (overviewSupplyFlow == null) {
        break missingId;
      }

      id = R.id.overview_supply_temp;
      TextView overviewSupplyTemp = ViewBindings.findChildViewById(rootView, id);
      if (overviewSupplyTemp == null) {
        break missingId;
      }

      id = R.id.overview_title;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is detected only after all nine
      // children have been found.
      return new FragmentOverviewBinding((ConstraintLayout) rootView, overviewDataHolder,
          overviewExtractFlow, overviewExtractTemp, overviewFilterClogging, overviewHumidity,
          overviewOutdoorTemp, overviewSupplyFlow, overviewSupplyTemp, overviewTitle);
    }
    // Converts the remembered id to its package:id/entry name, such as one ending in
    // id/overview_title, so the exception names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
