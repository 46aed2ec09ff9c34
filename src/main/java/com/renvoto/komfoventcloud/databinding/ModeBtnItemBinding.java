/*
 * Binds one mode button item, a LinearLayout with an image and a text. bind finds the image first,
 * then the text, and throws a NullPointerException naming the first one absent. inflate builds the
 * tree from the layout resource, optionally attaches it to a parent, and hands it to bind, so both
 * entry points give the same checked instance.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ModeBtnItemBinding implements ViewBinding {
    public final ImageView modeBtnImage;
    public final TextView modeBtnText;
    private final LinearLayout rootView;

    private ModeBtnItemBinding(LinearLayout rootView, ImageView modeBtnImage, TextView modeBtnText) {
        this.rootView = rootView;
        this.modeBtnImage = modeBtnImage;
        this.modeBtnText = modeBtnText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ModeBtnItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModeBtnItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false lets the inflater size the root from the parent while still returning the item
        // root. It is attached afterwards, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.mode_btn_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModeBtnItemBinding bind(View rootView) {
        // If both children are missing, only mode_btn_image is reported, because the image is
        // checked first.
        ImageView modeBtnImage = ViewBindings.findChildViewById(rootView, R.id.mode_btn_image);
        if (modeBtnImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_btn_image)));
        }
        TextView modeBtnText = ViewBindings.findChildViewById(rootView, R.id.mode_btn_text);
        if (modeBtnText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_btn_text)));
        }
        // The cast happens after both lookups, so a missing child is reported ahead of a wrong
        // root type, which would raise a ClassCastException.
        return new ModeBtnItemBinding((LinearLayout) rootView, modeBtnImage, modeBtnText);
    }
}
