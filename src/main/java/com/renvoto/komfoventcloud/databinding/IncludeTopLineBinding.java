/*
 * Binds the top bar layout, a CardView holding an add button, a back button and a title text. bind
 * resolves the three children in that order and throws a NullPointerException on the first one
 * absent, so any instance it returns holds only non-null views. inflate builds the tree from the
 * layout resource, optionally attaches it, and delegates to bind.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class IncludeTopLineBinding implements ViewBinding {
    /**
     * The CardView root, returned by getRoot for attaching or measuring the whole bar.
     */
    private final CardView rootView;
    public final ImageButton topLineAdd;
    public final ImageButton topLineBack;
    public final TextView topLineTvTitle;

    private IncludeTopLineBinding(CardView rootView, ImageButton topLineAdd, ImageButton topLineBack, TextView topLineTvTitle) {
        this.rootView = rootView;
        this.topLineAdd = topLineAdd;
        this.topLineBack = topLineBack;
        this.topLineTvTitle = topLineTvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static IncludeTopLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeTopLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the CardView root rather than the parent. Attaching is
        // done by hand afterwards, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_top_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeTopLineBinding bind(View rootView) {
        // Lookups stop at the first miss. If top_line_add is present but both top_line_back and
        // top_line_tv_title are absent, the message names top_line_back.
        ImageButton topLineAdd = ViewBindings.findChildViewById(rootView, R.id.top_line_add);
        if (topLineAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_line_add)));
        }
        ImageButton topLineBack = ViewBindings.findChildViewById(rootView, R.id.top_line_back);
        if (topLineBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_line_back)));
        }
        TextView topLineTvTitle = ViewBindings.findChildViewById(rootView, R.id.top_line_tv_title);
        if (topLineTvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_line_tv_title)));
        }
        // The root is cast only after all children are found, so a missing child is reported
        // before a wrong root type would raise a ClassCastException.
        return new IncludeTopLineBinding((CardView) rootView, topLineAdd, topLineBack, topLineTvTitle);
    }
}
