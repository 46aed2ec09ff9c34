/*
 * Binds the popup title row layout to typed fields: inflate builds the view tree from the layout
 * resource and passes it to bind, which casts the root, finds the title text view and stores both
 * in an immutable instance. The root itself is the title container, so rootView and rlPopupTitle
 * hold the same RelativeLayout.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class IncludePopupTitleLineBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlPopupTitle;
    public final TextView tvPopupTitleText;

    private IncludePopupTitleLineBinding(RelativeLayout rootView, RelativeLayout rlPopupTitle, TextView tvPopupTitleText) {
        this.rootView = rootView;
        this.rlPopupTitle = rlPopupTitle;
        this.tvPopupTitleText = tvPopupTitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IncludePopupTitleLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludePopupTitleLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it;
        // with false the inflater returns the inflated root rather than the parent, and bind needs
        // that root. attachToParent true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.include_popup_title_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludePopupTitleLineBinding bind(View rootView) {
        RelativeLayout rlPopupTitle = (RelativeLayout) rootView;
        TextView tvPopupTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_popup_title_text);
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the child the layout lacks.
        if (tvPopupTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_popup_title_text)));
        }
        return new IncludePopupTitleLineBinding((RelativeLayout) rootView, rlPopupTitle, tvPopupTitleText);
    }
}
