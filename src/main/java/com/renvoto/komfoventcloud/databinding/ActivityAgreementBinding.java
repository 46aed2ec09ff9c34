/*
 * Binds the agreement screen's layout, which holds a WebView and two included sections: a top line
 * and a bottom save/cancel bar. The inflate methods build the layout and hand its root to bind,
 * which finds each child by id. bind wraps each included section in its own binding type, so the
 * top and bottom controls are reached as nested bindings rather than plain views.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    public final IncludePopupBottomSaveCancelBinding agreementBottomControls;
    @NonNull
    public final IncludeTopLineBinding agreementTopLine;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final WebView webview;

    private ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull IncludePopupBottomSaveCancelBinding agreementBottomControls, @NonNull IncludeTopLineBinding agreementTopLine, @NonNull WebView webview) {
        this.rootView = rootView;
        this.agreementBottomControls = agreementBottomControls;
        this.agreementTopLine = agreementTopLine;
        this.webview = webview;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params. The
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        int id = R.id.agreement_bottom_controls;
        View bottomControls = ViewBindings.findChildViewById(rootView, R.id.agreement_bottom_controls);
        if (bottomControls != null) {
            // The bottom section is bound as soon as it is found, before the remaining lookups
            // run. If a later view is missing, this binding is dropped when the exception is
            // thrown.
            IncludePopupBottomSaveCancelBinding binding_agreementBottomControls = IncludePopupBottomSaveCancelBinding.bind(bottomControls);
            id = R.id.agreement_top_line;
            View topLine = ViewBindings.findChildViewById(rootView, R.id.agreement_top_line);
            if (topLine != null) {
                IncludeTopLineBinding binding_agreementTopLine = IncludeTopLineBinding.bind(topLine);
                id = R.id.webview;
                WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
                if (webview != null) {
                    return new ActivityAgreementBinding((ConstraintLayout) rootView, binding_agreementBottomControls, binding_agreementTopLine, webview);
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view. For example, if
        // both included sections were found, the message names webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
