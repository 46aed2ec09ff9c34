/*
 * Wraps the scheduler horizontal grid layout, whose root is a LinearLayout with no child views
 * exposed. inflate builds the tree from the layout resource, optionally attaches it, and passes it
 * to bind, which only checks and casts the root.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renvoto.komfoventcloud.R;

import java.util.Objects;

public final class IncludeSchedulerHorizontalGridBinding implements ViewBinding {
    private final LinearLayout rootView;

    private IncludeSchedulerHorizontalGridBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IncludeSchedulerHorizontalGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSchedulerHorizontalGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_scheduler_horizontal_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeSchedulerHorizontalGridBinding bind(View rootView) {
        // A null root fails here with a message naming rootView. A root that is not a LinearLayout
        // fails on the cast below with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new IncludeSchedulerHorizontalGridBinding((LinearLayout) rootView);
    }
}
