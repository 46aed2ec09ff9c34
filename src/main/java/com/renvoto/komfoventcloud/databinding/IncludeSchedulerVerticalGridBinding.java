/*
 * Wraps the scheduler vertical grid layout, a LinearLayout root with no child views exposed.
 * inflate builds the tree from the layout resource, optionally attaches it to the parent, and
 * passes it to bind, which only checks and casts the root.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renvoto.komfoventcloud.R;

import java.util.Objects;

public final class IncludeSchedulerVerticalGridBinding implements ViewBinding {
    private final LinearLayout rootView;

    private IncludeSchedulerVerticalGridBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static IncludeSchedulerVerticalGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSchedulerVerticalGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_scheduler_vertical_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeSchedulerVerticalGridBinding bind(View rootView) {
        // A null root fails here with a message naming rootView. A root of any other type than
        // LinearLayout fails on the cast with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new IncludeSchedulerVerticalGridBinding((LinearLayout) rootView);
    }
}
