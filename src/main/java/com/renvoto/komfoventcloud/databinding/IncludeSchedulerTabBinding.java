/*
 * Binds the scheduler tab layout. bind finds the indication frame and the tab label beneath the
 * root and throws a NullPointerException that names the first one missing. The root RelativeLayout
 * is exposed twice, through getRoot and through the public tab field, which hold the same object.
 * inflate only builds the tree and delegates to bind.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class IncludeSchedulerTabBinding implements ViewBinding {
    public final FrameLayout flTab2Indication;
    public final RelativeLayout tab;
    private final RelativeLayout rootView;
    public final TextView tvTab2Txt;

    private IncludeSchedulerTabBinding(RelativeLayout rootView, FrameLayout flTab2Indication, RelativeLayout tab, TextView tvTab2Txt) {
        this.rootView = rootView;
        this.flTab2Indication = flTab2Indication;
        this.tab = tab;
        this.tvTab2Txt = tvTab2Txt;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IncludeSchedulerTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeSchedulerTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the tab root instead of the
        // parent. The root is added by hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_scheduler_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeSchedulerTabBinding bind(View rootView) {
        // Lookups run in a fixed order: the frame first, then the label. If both are missing, the
        // message names fl_tab_2_indication.
        FrameLayout flTab2Indication = ViewBindings.findChildViewById(rootView, R.id.fl_tab_2_indication);
        if (flTab2Indication == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_tab_2_indication)));
        }
        // The root is cast here rather than looked up, so a layout whose root is not a
        // RelativeLayout fails with a ClassCastException.
        RelativeLayout tab = (RelativeLayout) rootView;
        TextView tvTab2Txt = ViewBindings.findChildViewById(rootView, R.id.tv_tab_2_txt);
        if (tvTab2Txt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_tab_2_txt)));
        }
        return new IncludeSchedulerTabBinding((RelativeLayout) rootView, flTab2Indication, tab, tvTab2Txt);
    }
}
