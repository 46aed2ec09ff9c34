/*
 * Binds the include_bottom_navigation layout: a LinearLayout root with two Buttons and one
 * ImageButton. inflate loads the layout and calls bind, which looks up each control by id in order
 * and throws on the first miss. Once built, the object gives typed access to the controls, so
 * listeners can be set directly on its fields.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

/**
 * The constructor is private, so every instance has been checked by bind.
 */
public final class IncludeBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomNavigationAuto;

  @NonNull
  public final Button bottomNavigationEco;

  /**
   * An ImageButton, not a Button like the other two, so a layout that swaps the widget type under
   * this id fails the typed lookup.
   */
  @NonNull
  public final ImageButton bottomNavigationMenu;

  private IncludeBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomNavigationAuto, @NonNull Button bottomNavigationEco,
      @NonNull ImageButton bottomNavigationMenu) {
    this.rootView = rootView;
    this.bottomNavigationAuto = bottomNavigationAuto;
    this.bottomNavigationEco = bottomNavigationEco;
    this.bottomNavigationMenu = bottomNavigationMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned row has no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id written just before each lookup is what the error path reports, so the writes must
    // stay ahead of the searches.
    missingId: {
      // Checked in the order auto, eco, menu; if several are missing, the earliest in that order
      // is reported.
      id = R.id.bottom_navigation_auto;
      Button bottomNavigationAuto = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationAuto == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_eco;
      Button bottomNavigationEco = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationEco == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_menu;
      ImageButton bottomNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMenu == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three controls are found; any other root type
      // fails here.
      return new IncludeBottomNavigationBinding((LinearLayout) rootView, bottomNavigationAuto,
          bottomNavigationEco, bottomNavigationMenu);
    }
    // The missing id becomes a package:id/entry name, for example one ending in
    // id/bottom_navigation_menu, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
