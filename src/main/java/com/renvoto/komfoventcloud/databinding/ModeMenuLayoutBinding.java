/*
 * Binds the mode menu layout, a LinearLayoutCompat holding eight CardView mode cards and eight
 * LinearLayout mode entries. bind checks the sixteen children one after another in a fixed order
 * and throws a NullPointerException naming the first missing ID, so any instance it returns holds
 * only non-null views. inflate only builds the tree from the layout resource and delegates to
 * bind. getRoot returns the same object that mainModeMenuView holds.
 */
package com.renvoto.komfoventcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvoto.komfoventcloud.R;

public final class ModeMenuLayoutBinding implements ViewBinding {
    /**
     * mainModeMenuView is the root itself, not a child found by ID; it and rootView always refer
     * to the same LinearLayoutCompat.
     */
    public final LinearLayoutCompat mainModeMenuView;
    /**
     * Eight CardView fields: away, boost, fireplace, holiday, home, intesive, kitchen and ovr.
     * Each is looked up by its own ID in bind.
     */
    public final CardView modeAwayCard;
    public final CardView modeBoostCard;
    public final CardView modeFireplaceCard;
    public final CardView modeHolidayCard;
    public final CardView modeHomeCard;
    public final CardView modeIntesiveCard;
    public final CardView modeKitchenCard;
    /**
     * Eight LinearLayout entries: away, boost, fireplace, holiday, intensive, kitchen, normal and
     * ovr. There is no home entry among them, while normal has no card of its own.
     */
    public final LinearLayout modeMenuAway;
    public final LinearLayout modeMenuBoost;
    public final LinearLayout modeMenuFireplace;
    public final LinearLayout modeMenuHoliday;
    public final LinearLayout modeMenuIntensive;
    public final LinearLayout modeMenuKitchen;
    public final LinearLayout modeMenuNormal;
    public final LinearLayout modeMenuOvr;
    public final CardView modeOvrCard;
    /**
     * Private. Callers reach the root through getRoot.
     */
    private final LinearLayoutCompat rootView;

    /**
     * Stores references only. Most parameters repeat the CardView or LinearLayout type, so
     * swapping two arguments at the call in bind would compile but wire the wrong views. The
     * assignment order inside does not matter.
     */
    private ModeMenuLayoutBinding(LinearLayoutCompat rootView, LinearLayoutCompat mainModeMenuView, CardView modeAwayCard, CardView modeBoostCard, CardView modeFireplaceCard, CardView modeHolidayCard, CardView modeHomeCard, CardView modeIntesiveCard, CardView modeKitchenCard, LinearLayout modeMenuAway, LinearLayout modeMenuBoost, LinearLayout modeMenuFireplace, LinearLayout modeMenuHoliday, LinearLayout modeMenuIntensive, LinearLayout modeMenuKitchen, LinearLayout modeMenuNormal, LinearLayout modeMenuOvr, CardView modeOvrCard) {
        this.rootView = rootView;
        this.modeAwayCard = modeAwayCard;
        this.modeBoostCard = modeBoostCard;
        this.modeFireplaceCard = modeFireplaceCard;
        this.modeHolidayCard = modeHolidayCard;
        this.modeHomeCard = modeHomeCard;
        this.modeIntesiveCard = modeIntesiveCard;
        this.modeKitchenCard = modeKitchenCard;
        this.modeMenuAway = modeMenuAway;
        this.modeMenuBoost = modeMenuBoost;
        this.modeMenuFireplace = modeMenuFireplace;
        this.modeMenuHoliday = modeMenuHoliday;
        this.modeMenuIntensive = modeMenuIntensive;
        this.modeMenuKitchen = modeMenuKitchen;
        this.modeMenuNormal = modeMenuNormal;
        this.modeMenuOvr = modeMenuOvr;
        this.modeOvrCard = modeOvrCard;
        this.mainModeMenuView = mainModeMenuView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ModeMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModeMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the LinearLayoutCompat root rather than the parent,
        // which bind needs. Attaching is done by hand, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.mode_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModeMenuLayoutBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of another type fails with a
        // ClassCastException before any child is checked.
        LinearLayoutCompat mainModeMenuView = (LinearLayoutCompat) rootView;
        // The seven cards from away to kitchen are checked first, before the entries. For example,
        // if mode_boost_card and mode_menu_away are both missing, the message names
        // mode_boost_card.
        CardView modeAwayCard = ViewBindings.findChildViewById(rootView, R.id.mode_away_card);
        if (modeAwayCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_away_card)));
        }
        CardView modeBoostCard = ViewBindings.findChildViewById(rootView, R.id.mode_boost_card);
        if (modeBoostCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_boost_card)));
        }
        CardView modeFireplaceCard = ViewBindings.findChildViewById(rootView, R.id.mode_fireplace_card);
        if (modeFireplaceCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_fireplace_card)));
        }
        CardView modeHolidayCard = ViewBindings.findChildViewById(rootView, R.id.mode_holiday_card);
        if (modeHolidayCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_holiday_card)));
        }
        CardView modeHomeCard = ViewBindings.findChildViewById(rootView, R.id.mode_home_card);
        if (modeHomeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_home_card)));
        }
        CardView modeIntesiveCard = ViewBindings.findChildViewById(rootView, R.id.mode_intesive_card);
        if (modeIntesiveCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_intesive_card)));
        }
        CardView modeKitchenCard = ViewBindings.findChildViewById(rootView, R.id.mode_kitchen_card);
        if (modeKitchenCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_kitchen_card)));
        }
        // The eight mode entries follow, from away through ovr. A missing entry is reported only
        // once all seven earlier cards were found.
        LinearLayout modeMenuAway = ViewBindings.findChildViewById(rootView, R.id.mode_menu_away);
        if (modeMenuAway == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_away)));
        }
        LinearLayout modeMenuBoost = ViewBindings.findChildViewById(rootView, R.id.mode_menu_boost);
        if (modeMenuBoost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_boost)));
        }
        LinearLayout modeMenuFireplace = ViewBindings.findChildViewById(rootView, R.id.mode_menu_fireplace);
        if (modeMenuFireplace == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_fireplace)));
        }
        LinearLayout modeMenuHoliday = ViewBindings.findChildViewById(rootView, R.id.mode_menu_holiday);
        if (modeMenuHoliday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_holiday)));
        }
        LinearLayout modeMenuIntensive = ViewBindings.findChildViewById(rootView, R.id.mode_menu_intensive);
        if (modeMenuIntensive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_intensive)));
        }
        LinearLayout modeMenuKitchen = ViewBindings.findChildViewById(rootView, R.id.mode_menu_kitchen);
        if (modeMenuKitchen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_kitchen)));
        }
        LinearLayout modeMenuNormal = ViewBindings.findChildViewById(rootView, R.id.mode_menu_normal);
        if (modeMenuNormal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_normal)));
        }
        LinearLayout modeMenuOvr = ViewBindings.findChildViewById(rootView, R.id.mode_menu_ovr);
        if (modeMenuOvr == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_menu_ovr)));
        }
        // The ovr card is checked last, after all entries. So if it and mode_menu_ovr are both
        // missing, the message names mode_menu_ovr.
        CardView modeOvrCard = ViewBindings.findChildViewById(rootView, R.id.mode_ovr_card);
        if (modeOvrCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mode_ovr_card)));
        }
        // Reached only when all sixteen lookups succeeded. The root is passed twice, as rootView
        // and as mainModeMenuView.
        return new ModeMenuLayoutBinding((LinearLayoutCompat) rootView, mainModeMenuView, modeAwayCard, modeBoostCard, modeFireplaceCard, modeHolidayCard, modeHomeCard, modeIntesiveCard, modeKitchenCard, modeMenuAway, modeMenuBoost, modeMenuFireplace, modeMenuHoliday, modeMenuIntensive, modeMenuKitchen, modeMenuNormal, modeMenuOvr, modeOvrCard);
    }
}
