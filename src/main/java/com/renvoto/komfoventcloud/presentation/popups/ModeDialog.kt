/*
 * Shows a popup of eight mode cards, highlights the card matching the mode number given to the
 * constructor, and forwards taps and long presses to two listeners supplied by the caller. Both
 * listeners must be registered through addListener and addLongListener before the user touches a
 * card, because every handler calls its lateinit listener directly. The width from setPopUpWidth
 * is only read in onCreate, so it must be set before the dialog is first shown. Every tap or long
 * press calls its listener first and then dismisses the dialog.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.renvoto.komfoventcloud.R

class ModeDialog(context: Context, selectedMode: Int) : Dialog(context) {

    /**
     * Accessing these before the matching add method is called throws
     * UninitializedPropertyAccessException, so a tap before registration crashes rather than being
     * ignored.
     */
    private lateinit var listener: OnModeItemClickListener
    private lateinit var longListener: OnLongModeItemClickListener
    /**
     * Kept because views exist only after setContentView in onCreate, so the highlight cannot be
     * applied in the constructor.
     */
    private val currentMode = selectedMode
    /**
     * Written into LayoutParams.width, which is in pixels; stays 250 unless setPopUpWidth runs
     * before onCreate.
     */
    private var popupWidth = 250


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mode_menu_layout)

        // Overrides whatever width the layout XML declares for the root view.
        this.findViewById<LinearLayoutCompat>(R.id.main_mode_menu_view).layoutParams.width = popupWidth
        // A transparent window background hides the default dialog frame, so only the layout's own
        // card shapes are visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Set on click listeners
        findViewById<CardView>(R.id.mode_away_card).setOnClickListener {
            // The listener runs before dismiss, so it is still called while the dialog is showing.
            listener.onAwayItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_home_card).setOnClickListener {
            listener.onNormalItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_intesive_card).setOnClickListener {
            listener.onIntensiveItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_boost_card).setOnClickListener {
            listener.onBoostItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_fireplace_card).setOnClickListener {
            listener.onFireplaceItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_holiday_card).setOnClickListener {
            listener.onHolidayItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_kitchen_card).setOnClickListener {
            listener.onKitchenItemClicked()
            dismiss()
        }

        findViewById<CardView>(R.id.mode_ovr_card).setOnClickListener {
            listener.onOvrItemClicked()
            dismiss()
        }

        //Set on long click listeners
        findViewById<CardView>(R.id.mode_away_card).setOnLongClickListener {
            // Same order as the tap handlers: the long listener first, then dismiss.
            longListener.onLongAwayClicked()
            dismiss()
            // Returning true consumes the long press, so the ordinary click handler does not also
            // fire when the finger lifts.
            true
        }

        findViewById<CardView>(R.id.mode_home_card).setOnLongClickListener {
            longListener.onLongHomeClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_intesive_card).setOnLongClickListener {
            longListener.onLongIntensiveClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_boost_card).setOnLongClickListener {
            longListener.onLongBoostClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_fireplace_card).setOnLongClickListener {
            longListener.onLongFireplaceClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_holiday_card).setOnLongClickListener {
            longListener.onLongHolidayClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_kitchen_card).setOnLongClickListener {
            longListener.onLongKitchenClicked()
            dismiss()
            true
        }

        findViewById<CardView>(R.id.mode_ovr_card).setOnLongClickListener {
            longListener.onLongOvrClicked()
            dismiss()
            true
        }

        // Runs last, after every view lookup has succeeded on the inflated layout.
        setSelectedMode(currentMode)

    }


    fun addListener(listener: OnModeItemClickListener) {
        this.listener = listener
    }

    fun addLongListener(listener: OnLongModeItemClickListener) {
        this.longListener = listener
    }

    /**
     * Keeps three quarters of the given value, truncated toward zero: 400 gives 300, and 333 gives
     * 249.75, which becomes 249.
     */
    fun setPopUpWidth(value: Int) {
        this.popupWidth = (value * 0.75).toInt()
    }

    /**
     * Mode numbers map to rows in this order: 1 away, 2 normal, 3 intensive, 4 boost, 5 kitchen, 6
     * fireplace, 7 ovr, 8 holiday. This differs from the order in which onCreate wires the cards.
     * Each branch first resets every row, so at most one row shows the selected background.
     */
    private fun setSelectedMode(mode: Int) {
        when (mode) {
            1 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_away)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            2 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_normal)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            3 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_intensive)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            4 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_boost)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            5 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_kitchen)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            6 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_fireplace)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            7 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_ovr)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            8 -> {
                deselectAll()
                findViewById<LinearLayout>(R.id.mode_menu_holiday)
                    .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_selected)
            }
            else -> {
                // Any number outside 1 to 8, such as 0, leaves every row in the released state
                // with nothing highlighted.
                deselectAll()
            }
        }
    }

    /**
     * Sets all eight rows to the released background, in its own order, so that setSelectedMode
     * can then mark a single row.
     */
    private fun deselectAll() {
        findViewById<LinearLayout>(R.id.mode_menu_away)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_normal)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_intensive)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_boost)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_holiday)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_ovr)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_kitchen)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
        findViewById<LinearLayout>(R.id.mode_menu_fireplace)
            .background = ContextCompat.getDrawable(context, R.drawable.selector_menu_btn_released)
    }
}
