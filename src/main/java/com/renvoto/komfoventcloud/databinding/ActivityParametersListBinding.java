/*
 * Binds the parameter list screen, a LinearLayout holding a RecyclerView and an included top line.
 * inflate builds the layout and passes its root to bind, which checks both ids in turn. bind
 * either returns a binding with the top line wrapped in its own binding type or throws a
 * NullPointerException naming the first missing id.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ActivityParametersListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recycleParameterList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IncludeTopLineBinding topLineControls;

    private ActivityParametersListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleParameterList, @NonNull IncludeTopLineBinding topLineControls) {
        this.rootView = rootView;
        this.recycleParameterList = recycleParameterList;
        this.topLineControls = topLineControls;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityParametersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParametersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, while attaching is left to addView. addView requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_parameters_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParametersListBinding bind(@NonNull View rootView) {
        // If recycle_parameter_list is found but top_line_controls is not, id has already moved to
        // top_line_controls, and that is the name in the exception.
        int id = R.id.recycle_parameter_list;
        RecyclerView recycleParameterList = ViewBindings.findChildViewById(rootView, R.id.recycle_parameter_list);
        if (recycleParameterList != null) {
            id = R.id.top_line_controls;
            View topLineControls = ViewBindings.findChildViewById(rootView, R.id.top_line_controls);
            if (topLineControls != null) {
                IncludeTopLineBinding binding_topLineControls = IncludeTopLineBinding.bind(topLineControls);
                // The cast requires the inflated root to be a LinearLayout.
                return new ActivityParametersListBinding((LinearLayout) rootView, recycleParameterList, binding_topLineControls);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
