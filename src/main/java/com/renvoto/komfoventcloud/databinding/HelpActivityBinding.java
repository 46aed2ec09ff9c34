/*
 * Binds the help_activity layout: a ListView plus an included top-line section, whose root view is
 * found by id and then wrapped in its own IncludeTopLineBinding. inflate loads the layout and
 * calls bind, which throws on the first required id it cannot find. The root must be a
 * ConstraintLayout.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class HelpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView helpList;

  /**
   * Holds a nested binding rather than a raw view, so the top line's children are reached through
   * this object.
   */
  @NonNull
  public final IncludeTopLineBinding topLine;

  private HelpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ListView helpList,
      @NonNull IncludeTopLineBinding topLine) {
    this.rootView = rootView;
    this.helpList = helpList;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.help_list;
      ListView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      // The included section is looked up by the id on its root, as a plain View, before it is
      // wrapped.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      IncludeTopLineBinding binding_topLine = IncludeTopLineBinding.bind(topLine);

      return new HelpActivityBinding((ConstraintLayout) rootView, helpList, binding_topLine);
    }
    // Turns the missing id into its package:id/entry name, for example one ending in id/top_line,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
