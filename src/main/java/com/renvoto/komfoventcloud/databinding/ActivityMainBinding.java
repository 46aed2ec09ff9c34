/*
 * Binds the main screen's layout under a RelativeLayout root: an included top line, a ViewPager2,
 * an included bottom navigation bar, a separator view, a LinearLayout indicator row and three
 * indicator views. Both inflate methods end in bind, which looks up eight ids one after another in
 * a nested chain and builds an instance only after every lookup succeeds. The two included
 * sections come back as nested binding objects, and the rest are plain view references in public
 * final fields. A failed lookup ends in a NullPointerException naming the missing id, so callers
 * never get a partly filled binding.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoto.komfoventcloud.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final IncludeBottomNavigationBinding bottomControls;
    @NonNull
    public final View buttonSeparator;
    @NonNull
    public final View fragInd0;
    @NonNull
    public final View fragInd1;
    @NonNull
    public final View fragInd2;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final IncludeMainViewTopLineBinding topLineMainView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout winIndication;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found and is non-null.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView,
                                @NonNull IncludeBottomNavigationBinding bottomControls, @NonNull View buttonSeparator,
                                @NonNull View fragInd0, @NonNull View fragInd1, @NonNull View fragInd2,
                                @NonNull IncludeMainViewTopLineBinding topLineMainView, @NonNull ViewPager2 viewPager,
                                @NonNull LinearLayout winIndication) {
        this.rootView = rootView;
        this.bottomControls = bottomControls;
        this.buttonSeparator = buttonSeparator;
        this.fragInd0 = fragInd0;
        this.fragInd1 = fragInd1;
        this.fragInd2 = fragInd2;
        this.topLineMainView = topLineMainView;
        this.viewPager = viewPager;
        this.winIndication = winIndication;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachToRoot false lets the inflater derive layout
        // params from it. The explicit addView then attaches only when asked, and needs a non-null
        // parent in that case.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Lookups run in this order: bottom_controls, button_separator, frag_ind_0 to frag_ind_2,
        // top_line_main_view, view_pager, win_indication. id is reassigned before each one, so if
        // the first five succeed but top_line_main_view is absent, the chain exits with id equal
        // to top_line_main_view.
        int id = R.id.bottom_controls;
        View bottomControls = ViewBindings.findChildViewById(rootView, R.id.bottom_controls);
        if (bottomControls != null) {
            // The bottom navigation is bound right after it is found, before the later lookups
            // run.
            IncludeBottomNavigationBinding binding_bottomControls = IncludeBottomNavigationBinding.bind(bottomControls);
            id = R.id.button_separator;
            View buttonSeparator = ViewBindings.findChildViewById(rootView, R.id.button_separator);
            if (buttonSeparator != null) {
                id = R.id.frag_ind_0;
                View fragInd0 = ViewBindings.findChildViewById(rootView, R.id.frag_ind_0);
                if (fragInd0 != null) {
                    id = R.id.frag_ind_1;
                    View fragInd1 = ViewBindings.findChildViewById(rootView, R.id.frag_ind_1);
                    if (fragInd1 != null) {
                        id = R.id.frag_ind_2;
                        View fragInd2 = ViewBindings.findChildViewById(rootView, R.id.frag_ind_2);
                        if (fragInd2 != null) {
                            id = R.id.top_line_main_view;
                            View topLineMainView = ViewBindings.findChildViewById(rootView, R.id.top_line_main_view);
                            if (topLineMainView != null) {
                                IncludeMainViewTopLineBinding binding_topLineMainView = IncludeMainViewTopLineBinding.bind(topLineMainView);
                                id = R.id.view_pager;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                if (viewPager != null) {
                                    id = R.id.win_indication;
                                    LinearLayout winIndication = ViewBindings.findChildViewById(rootView, R.id.win_indication);
                                    if (winIndication != null) {
                                        // The root must be a RelativeLayout for this cast to
                                        // succeed.
                                        return new ActivityMainBinding((RelativeLayout) rootView, binding_bottomControls,
                                                buttonSeparator, fragInd0, fragInd1, fragInd2, binding_topLineMainView,
                                                viewPager, winIndication);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
