/*
 * Gives typed access to the views of the activity_scheduler_editor layout: eight buttons, a
 * RecyclerView, two LinearLayouts, four instances of the same included tab layout and an included
 * top line. inflate builds the tree, optionally attaches it, and passes the root to bind. bind
 * checks each required view in a fixed order and throws a NullPointerException naming the first
 * missing one. Each include gets its own nested binding, made as soon as its root is found, so a
 * missing view inside an include fails inside that nested bind.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * Generated class implementing ViewBinding for the activity layout.
 */
public final class ActivitySchedulerEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so another root type fails
   * with ClassCastException only after all lookups succeed.
   */
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_add_tab; like every field here it is final and never null in a constructed
   * binding.
   */
  public final Button btnAddTab;

  /**
   * Weekday day selection button
   */
  public final Button btnFr;

  /**
   * Weekday day selection button
   */
  public final Button btnMo;

  /**
   * Weekday day selection button
   */
  public final Button btnSa;

  /**
   * Weekday day selection button
   */
  public final Button btnSu;

  /**
   * Weekday day selection button
   */
  public final Button btnTh;

  /**
   * Weekday day selection button
   */
  public final Button btnTu;

  /**
   * Weekday day selection button
   */
  public final Button btnWe;

  /**
   * Required by bind like any other view; if it is removed from the layout, binding throws.
   */
  public final LinearLayout linearLayout5;

  public final LinearLayout llWeekSelection;

  /**
   * Only looked up here; no adapter or layout manager is set by this class, so the caller must
   * supply them before the list can show items.
   */
  public final RecyclerView lvSchedulerEditComponents;

  /**
   * tab1 to tab4 wrap separate copies of the same included layout; each nested binding searches
   * only its own subtree, so the repeated child ids inside the tabs do not collide.
   */
  public final IncludeSchedulerTabBinding tab1;

  public final IncludeSchedulerTabBinding tab2;

  public final IncludeSchedulerTabBinding tab3;

  public final IncludeSchedulerTabBinding tab4;

  public final IncludeTopLineBinding topTitleLine;

  /**
   * Private; reached only from bind once all views and the five nested bindings exist.
   */
  private ActivitySchedulerEditorBinding(ConstraintLayout rootView, Button btnAddTab, Button btnFr,
      Button btnMo, Button btnSa, Button btnSu, Button btnTh, Button btnTu, Button btnWe,
      LinearLayout linearLayout5, LinearLayout llWeekSelection,
      RecyclerView lvSchedulerEditComponents, IncludeSchedulerTabBinding tab1,
      IncludeSchedulerTabBinding tab2, IncludeSchedulerTabBinding tab3,
      IncludeSchedulerTabBinding tab4, IncludeTopLineBinding topTitleLine) {
    this.rootView = rootView;
    this.btnAddTab = btnAddTab;
    this.btnFr = btnFr;
    this.btnMo = btnMo;
    this.btnSa = btnSa;
    this.btnSu = btnSu;
    this.btnTh = btnTh;
    this.btnTu = btnTu;
    this.btnWe = btnWe;
    this.linearLayout5 = linearLayout5;
    this.llWeekSelection = llWeekSelection;
    this.lvSchedulerEditComponents = lvSchedulerEditComponents;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.topTitleLine = topTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the inflated root itself, which
    // bind needs; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_scheduler_editor, parent, false);
    // Adding by hand needs a non-null parent; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerEditorBinding bind(@NonNull View rootView) {
    // Left unassigned here; each failure branch sets it just before breaking, so it is always
    // assigned by the time the code after the block reads it.
    int id;
    // A break from any check jumps past the return to the throw below; falling through every check
    // reaches the return.
    missingId: {
      Button btnAddTab = ViewBindings.findChildViewById(rootView, R.id.btn_add_tab);
      if (btnAddTab == null) {
        id = R.id.btn_add_tab;
        break missingId;
      }

      Button btnFr = ViewBindings.findChildViewById(rootView, R.id.btn_fr);
      if (btnFr == null) {
        id = R.id.btn_fr;
        break missingId;
      }

      Button btnMo = ViewBindings.findChildViewById(rootView, R.id.btn_mo);
      if (btnMo == null) {
        id = R.id.btn_mo;
        break missingId;
      }

      Button btnSa = ViewBindings.findChildViewById(rootView, R.id.btn_sa);
      if (btnSa == null) {
        id = R.id.btn_sa;
        break missingId;
      }

      Button btnSu = ViewBindings.findChildViewById(rootView, R.id.btn_su);
      if (btnSu == null) {
        id = R.id.btn_su;
        break missingId;
      }

      Button btnTh = ViewBindings.findChildViewById(rootView, R.id.btn_th);
      if (btnTh == null) {
        id = R.id.btn_th;
        break missingId;
      }

      Button btnTu = ViewBindings.findChildViewById(rootView, R.id.btn_tu);
      if (btnTu == null) {
        id = R.id.btn_tu;
        break missingId;
      }

      Button btnWe = ViewBindings.findChildViewById(rootView, R.id.btn_we);
      if (btnWe == null) {
        id = R.id.btn_we;
        break missingId;
      }

      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, R.id.linearLayout5);
      if (linearLayout5 == null) {
        id = R.id.linearLayout5;
        break missingId;
      }

      LinearLayout llWeekSelection = ViewBindings.findChildViewById(rootView, R.id.ll_week_selection);
      if (llWeekSelection == null) {
        id = R.id.ll_week_selection;
        break missingId;
      }

      RecyclerView lvSchedulerEditComponents = ViewBindings.findChildViewById(rootView, R.id.lv_scheduler_edit_components);
      if (lvSchedulerEditComponents == null) {
        id = R.id.lv_scheduler_edit_components;
        break missingId;
      }

      // An include root is fetched as a plain View and then wrapped; the tabs are checked in order
      // 1 to 4, so a missing tab_2 is reported even if tab_3 is also missing.
      View tab_1 = ViewBindings.findChildViewById(rootView, R.id.tab_1);
      if (tab_1 == null) {
        id = R.id.tab_1;
        break missingId;
      }
      // Binding right after the lookup means a missing child inside tab 1 throws before tab 2 is
      // even looked up.
      IncludeSchedulerTabBinding binding_tab1 = IncludeSchedulerTabBinding.bind(tab_1);

      View tab_2 = ViewBindings.findChildViewById(rootView, R.id.tab_2);
      if (tab_2 == null) {
        id = R.id.tab_2;
        break missingId;
      }
      IncludeSchedulerTabBinding binding_tab2 = IncludeSchedulerTabBinding.bind(tab_2);

      View tab_3 = ViewBindings.findChildViewById(rootView, R.id.tab_3);
      if (tab_3 == null) {
        id = R.id.tab_3;
        break missingId;
      }
      IncludeSchedulerTabBinding binding_tab3 = IncludeSchedulerTabBinding.bind(tab_3);

      View tab_4 = ViewBindings.findChildViewById(rootView, R.id.tab_4);
      if (tab_4 == null) {
        id = R.id.tab_4;
        break missingId;
      }
      IncludeSchedulerTabBinding binding_tab4 = IncludeSchedulerTabBinding.bind(tab_4);

      View topTitleLine = ViewBindings.findChildViewById(rootView, R.id.top_title_line);
      if (topTitleLine == null) {
        id = R.id.top_title_line;
        break missingId;
      }
      IncludeTopLineBinding binding_topTitleLine = IncludeTopLineBinding.bind(topTitleLine);

      // The cast of rootView happens here, only on the success path.
      return new ActivitySchedulerEditorBinding((ConstraintLayout) rootView, btnAddTab, btnFr, btnMo,
          btnSa, btnSu, btnTh, btnTu, btnWe, linearLayout5, llWeekSelection,
          lvSchedulerEditComponents, binding_tab1, binding_tab2, binding_tab3, binding_tab4,
          binding_topTitleLine);
    }
    // The numeric id is turned into a readable resource name; for example, a missing btn_we yields
    // a message ending in id/btn_we.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
