/*
 * Gives typed access to the views of the activity_scheduler layout, so callers avoid repeated id
 * lookups and casts. Both inflate overloads build the view tree, optionally add it to a parent,
 * and hand the root to bind. bind looks up every required child by id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names that resource. The
 * top_line include is wrapped in its own IncludeTopLineBinding. All fields are final and set only
 * by the private constructor, so a returned instance always holds every view.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Generated class implementing ViewBinding for the activity layout.
 */
public final class ActivitySchedulerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so
   * binding a view of another type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageButton btnNext;

  public final ImageButton btnPrevious;

  public final LinearLayout fridayChart;

  public final LinearLayout llChartLayout;

  public final LinearLayout llWeekdays;

  public final LinearLayout mondayChart;

  public final RelativeLayout rlBottomLine;

  /**
   * Declared as LinearLayout, so the view with id rl_hours must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  public final LinearLayout rlHours;

  public final LinearLayout saturdayChart;

  public final LinearLayout sundayChart;

  public final LinearLayout thursdayChart;

  /**
   * Holds a nested binding rather than a View, so the include's own children are reached through
   * topLine and its root through topLine.getRoot().
   */
  public final IncludeTopLineBinding topLine;

  public final LinearLayout tuesdayChart;

  public final TextView tvChartName;

  public final TextView tvFr;

  public final TextView tvMo;

  public final TextView tvSa;

  public final TextView tvSu;

  public final TextView tvTh;

  public final TextView tvTu;

  public final TextView tvWe;

  public final LinearLayout wednesdayChart;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a non-null view.
   */
  private ActivitySchedulerBinding(RelativeLayout rootView, ImageButton btnNext,
      ImageButton btnPrevious, LinearLayout fridayChart, LinearLayout llChartLayout,
      LinearLayout llWeekdays, LinearLayout mondayChart, RelativeLayout rlBottomLine,
      LinearLayout rlHours, LinearLayout saturdayChart, LinearLayout sundayChart,
      LinearLayout thursdayChart, IncludeTopLineBinding topLine, LinearLayout tuesdayChart,
      TextView tvChartName, TextView tvFr, TextView tvMo, TextView tvSa, TextView tvSu,
      TextView tvTh, TextView tvTu, TextView tvWe, LinearLayout wednesdayChart) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.fridayChart = fridayChart;
    this.llChartLayout = llChartLayout;
    this.llWeekdays = llWeekdays;
    this.mondayChart = mondayChart;
    this.rlBottomLine = rlBottomLine;
    this.rlHours = rlHours;
    this.saturdayChart = saturdayChart;
    this.sundayChart = sundayChart;
    this.thursdayChart = thursdayChart;
    this.topLine = topLine;
    this.tuesdayChart = tuesdayChart;
    this.tvChartName = tvChartName;
    this.tvFr = tvFr;
    this.tvMo = tvMo;
    this.tvSa = tvSa;
    this.tvSu = tvSu;
    this.tvTh = tvTh;
    this.tvTu = tvTu;
    this.tvWe = tvWe;
    this.wednesdayChart = wednesdayChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the result is the inflated root itself and not the
    // parent; the parent, when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_scheduler, parent, false);
    // Attaching is done by hand here; passing true with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break the code below the block
    // knows which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns null when no matching view exists; that null is what triggers
      // the break rather than a later crash on use.
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.friday_chart;
      LinearLayout fridayChart = ViewBindings.findChildViewById(rootView, id);
      if (fridayChart == null) {
        break missingId;
      }

      id = R.id.ll_chart_layout;
      LinearLayout llChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChartLayout == null) {
        break missingId;
      }

      id = R.id.ll_weekdays;
      LinearLayout llWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (llWeekdays == null) {
        break missingId;
      }

      id = R.id.monday_chart;
      LinearLayout mondayChart = ViewBindings.findChildViewById(rootView, id);
      if (mondayChart == null) {
        break missingId;
      }

      id = R.id.rl_bottom_line;
      RelativeLayout rlBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLine == null) {
        break missingId;
      }

      id = R.id.rl_hours;
      LinearLayout rlHours = ViewBindings.findChildViewById(rootView, id);
      if (rlHours == null) {
        break missingId;
      }

      id = R.id.saturday_chart;
      LinearLayout saturdayChart = ViewBindings.findChildViewById(rootView, id);
      if (saturdayChart == null) {
        break missingId;
      }

      id = R.id.sunday_chart;
      LinearLayout sundayChart = ViewBindings.findChildViewById(rootView, id);
      if (sundayChart == null) {
        break missingId;
      }

      id = R.id.thursday_chart;
      LinearLayout thursdayChart = ViewBindings.findChildViewById(rootView, id);
      if (thursdayChart == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Fetched as a plain View because it is the root of an included layout; its typed wrapper is
      // made on the next step.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and can throw its own missing-view
      // exception before any later lookup here runs.
      IncludeTopLineBinding binding_topLine = IncludeTopLineBinding.bind(topLine);

      id = R.id.tuesday_chart;
      LinearLayout tuesdayChart = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayChart == null) {
        break missingId;
      }

      id = R.id.tv_chart_name;
      TextView tvChartName = ViewBindings.findChildViewById(rootView, id);
      if (tvChartName == null) {
        break missingId;
      }

      id = R.id.tv_fr;
      TextView tvFr = ViewBindings.findChildViewById(rootView, id);
      if (tvFr == null) {
        break missingId;
      }

      id = R.id.tv_mo;
      TextView tvMo = ViewBindings.findChildViewById(rootView, id);
      if (tvMo == null) {
        break missingId;
      }

      id = R.id.tv_sa;
      TextView tvSa = ViewBindings.findChildViewById(rootView, id);
      if (tvSa == null) {
        break missingId;
      }

      id = R.id.tv_su;
      TextView tvSu = ViewBindings.findChildViewById(rootView, id);
      if (tvSu == null) {
        break missingId;
      }

      id = R.id.tv_th;
      TextView tvTh = ViewBindings.findChildViewById(rootView, id);
      if (tvTh == null) {
        break missingId;
      }

      id = R.id.tv_tu;
      TextView tvTu = ViewBindings.findChildViewById(rootView, id);
      if (tvTu == null) {
        break missingId;
      }

      id = R.id.tv_we;
      TextView tvWe = ViewBindings.findChildViewById(rootView, id);
      if (tvWe == null) {
        break missingId;
      }

      id = R.id.wednesday_chart;
      LinearLayout wednesdayChart = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayChart == null) {
        break missingId;
      }

      // The root cast happens only on success, after all 22 child lookups, so a missing child is
      // reported before any wrong root type.
      return new ActivitySchedulerBinding((RelativeLayout) rootView, btnNext, btnPrevious,
          fridayChart, llChartLayout, llWeekdays, mondayChart, rlBottomLine, rlHours,
          saturdayChart, sundayChart, thursdayChart, binding_topLine, tuesdayChart, tvChartName,
          tvFr, tvMo, tvSa, tvSu, tvTh, tvTu, tvWe, wednesdayChart);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name; for example, if tv_we
    // is absent the message ends with id/tv_we.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views checked later in the order are never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
