/*
 * Binds the main menu layout, a LinearLayout holding five ConstraintLayout buttons (devices,
 * overview, scheduler, settings, switch), five button images and two text views. bind resolves all
 * twelve children through nested null checks. The variable i holds the ID of the lookup in
 * progress, so falling out of the nesting at any depth reaches one throw that names the view that
 * was missing. Callers receive either a binding with every field non-null or a
 * NullPointerException. inflate only builds the tree from the layout resource and delegates to
 * bind.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class MenuLayoutBinding implements ViewBinding {
    /**
     * Public fields are set once in the constructor from views bind has already checked for null,
     * so callers can use them without null checks.
     */
    public final ConstraintLayout devicesButton;
    public final ImageView menuBtn1Img;
    public final ImageView menuBtn2Img;
    public final ImageView menuBtn3Img;
    public final ImageView menuBtn4Img;
    public final ImageView menuBtn5Img;
    public final TextView menuSwitch;
    public final ConstraintLayout overviewButton;
    /**
     * The LinearLayout root, exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final ConstraintLayout schedulerButton;
    public final ConstraintLayout settingsButton;
    public final ConstraintLayout switchButton;
    public final TextView tvSchedulerAirQualityBtn;

    /**
     * Stores references only. Several parameters share a type, so swapping two ConstraintLayout or
     * ImageView arguments at the call site would still compile but wire the wrong views.
     */
    private MenuLayoutBinding(LinearLayout rootView, ConstraintLayout devicesButton, ImageView menuBtn1Img, ImageView menuBtn2Img, ImageView menuBtn3Img, ImageView menuBtn4Img, ImageView menuBtn5Img, TextView menuSwitch, ConstraintLayout overviewButton, ConstraintLayout schedulerButton, ConstraintLayout settingsButton, ConstraintLayout switchButton, TextView tvSchedulerAirQualityBtn) {
        this.rootView = rootView;
        this.devicesButton = devicesButton;
        this.menuBtn1Img = menuBtn1Img;
        this.menuBtn2Img = menuBtn2Img;
        this.menuBtn3Img = menuBtn3Img;
        this.menuBtn4Img = menuBtn4Img;
        this.menuBtn5Img = menuBtn5Img;
        this.menuSwitch = menuSwitch;
        this.overviewButton = overviewButton;
        this.schedulerButton = schedulerButton;
        this.settingsButton = settingsButton;
        this.switchButton = switchButton;
        this.tvSchedulerAirQualityBtn = tvSchedulerAirQualityBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the menu root instead of the parent; the root is added
        // by hand afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuLayoutBinding bind(View rootView) {
        // i starts at the first ID, so a miss on the very first lookup still reports
        // devices_button.
        int i = R.id.devices_button;
        ConstraintLayout devicesButton = ViewBindings.findChildViewById(rootView, R.id.devices_button);
        if (devicesButton != null) {
            // Each step sets i before its lookup. For example, if devices_button is found but
            // menu_btn_1_img is not, i already holds R.id.menu_btn_1_img; the if fails, control
            // falls through every closing brace to the throw, and the message names
            // menu_btn_1_img.
            i = R.id.menu_btn_1_img;
            ImageView menuBtn1Img = ViewBindings.findChildViewById(rootView, R.id.menu_btn_1_img);
            if (menuBtn1Img != null) {
                i = R.id.menu_btn_2_img;
                ImageView menuBtn2Img = ViewBindings.findChildViewById(rootView, R.id.menu_btn_2_img);
                if (menuBtn2Img != null) {
                    i = R.id.menu_btn_3_img;
                    ImageView menuBtn3Img = ViewBindings.findChildViewById(rootView, R.id.menu_btn_3_img);
                    if (menuBtn3Img != null) {
                        i = R.id.menu_btn_4_img;
                        ImageView menuBtn4Img = ViewBindings.findChildViewById(rootView, R.id.menu_btn_4_img);
                        if (menuBtn4Img != null) {
                            i = R.id.menu_btn_5_img;
                            ImageView menuBtn5Img = ViewBindings.findChildViewById(rootView, R.id.menu_btn_5_img);
                            if (menuBtn5Img != null) {
                                i = R.id.menu_switch;
                                TextView menuSwitch = ViewBindings.findChildViewById(rootView, R.id.menu_switch);
                                if (menuSwitch != null) {
                                    i = R.id.overview_button;
                                    ConstraintLayout overviewButton = ViewBindings.findChildViewById(rootView, R.id.overview_button);
                                    if (overviewButton != null) {
                                        i = R.id.scheduler_button;
                                        ConstraintLayout schedulerButton = ViewBindings.findChildViewById(rootView, R.id.scheduler_button);
                                        if (schedulerButton != null) {
                                            i = R.id.settings_button;
                                            ConstraintLayout settingsButton = ViewBindings.findChildViewById(rootView, R.id.settings_button);
                                            if (settingsButton != null) {
                                                i = R.id.switch_button;
                                                ConstraintLayout switchButton = ViewBindings.findChildViewById(rootView, R.id.switch_button);
                                                if (switchButton != null) {
                                                    // The last lookup. The return below is reached only
                                                    // when all twelve children were found.
                                                    i = R.id.tvSchedulerAirQualityBtn;
                                                    TextView tvSchedulerAirQualityBtn = ViewBindings.findChildViewById(rootView, R.id.tvSchedulerAirQualityBtn);
                                                    if (tvSchedulerAirQualityBtn != null) {
                                                        // The root is cast only on success, so a layout
                                                        // missing a child reports that child rather than a
                                                        // ClassCastException for a wrong root type.
                                                        return new MenuLayoutBinding((LinearLayout) rootView, devicesButton, menuBtn1Img, menuBtn2Img, menuBtn3Img, menuBtn4Img, menuBtn5Img, menuSwitch, overviewButton, schedulerButton, settingsButton, switchButton, tvSchedulerAirQualityBtn);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The only exit for a missing view. getResourceName turns i into the resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
