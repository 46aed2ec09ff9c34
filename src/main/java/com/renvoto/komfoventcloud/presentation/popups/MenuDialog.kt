/*
 * A bottom-anchored main menu popup that sends a string command to a listener for each tapped
 * entry. The on/off and auto-mode strings given to the constructor decide two things: which label
 * and icon each toggle entry shows, and which command a tap sends. The on/off entry always offers
 * the opposite of the current state. The middle entry offers air quality in auto mode and
 * scheduling otherwise. Call addListener before showing the dialog, and call setPopUpWidth before
 * it is created, because the width is applied only in onCreate.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool

class MenuDialog(context: Context, private val onOffState: String, private val autoMode: String) : Dialog(context) {

    private lateinit var listener: OnMainMenuItemClickListener
    /**
     * Default width in pixels for the overview entry; a new value set after onCreate has run has
     * no effect.
     */
    private var popupWidth = 250

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.menu_layout)
        // Set content view before accessing views
        findViewById<ConstraintLayout>(R.id.overview_button).layoutParams.width = popupWidth
        // A transparent window background lets the layout's own shape show, and bottom gravity
        // anchors the menu to the screen edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        // When the unit is on, the label offers turning it off, and the reverse.
        if (onOffState.convertToBool()) {
            findViewById<TextView>(R.id.menu_switch).text =
                context.resources.getString(R.string.TXT_MENU_TURN_OFF)
        } else {
            findViewById<TextView>(R.id.menu_switch).text =
                context.resources.getString(R.string.TXT_MENU_TURN_ON)
        }
        if (autoMode.convertToBool()) {
            findViewById<TextView>(R.id.tvSchedulerAirQualityBtn).text =
                context.resources.getString(R.string.TXT_MENU_AIR_QUALITY)
            findViewById<ImageView>(R.id.menu_btn_2_img).setImageDrawable(context.getDrawable(R.drawable.ic_air_quality))
        } else {
            findViewById<TextView>(R.id.tvSchedulerAirQualityBtn).text =
                context.resources.getString(R.string.TXT_MENU_SCHEDULING)
            findViewById<ImageView>(R.id.menu_btn_2_img).setImageDrawable(context.getDrawable(R.drawable.ic_scheduler))
        }
        findViewById<ConstraintLayout>(R.id.switch_button).setOnClickListener {
            // The command matches the label: "off" when the state reads as on, otherwise "on".
            if (onOffState.convertToBool()) {
                listener.onMenuItemClick("off")
            } else {
                listener.onMenuItemClick("on")
            }
            this.dismiss()
        }

        findViewById<ConstraintLayout>(R.id.overview_button).setOnClickListener {
            listener.onMenuItemClick("overview")
            this.dismiss()
        }

        findViewById<ConstraintLayout>(R.id.scheduler_button).setOnClickListener {
            // This entry is tied to the mode in the same way as its label: "air_quality" in auto
            // mode, "scheduler" otherwise.
            if (autoMode.convertToBool()) {
                listener.onMenuItemClick("air_quality")
            } else {
                listener.onMenuItemClick("scheduler")
            }
            this.dismiss()
        }

        findViewById<ConstraintLayout>(R.id.settings_button).setOnClickListener {
            listener.onMenuItemClick("settings")
            this.dismiss()
        }
        // A long press sends "advanced_settings" and returns true to consume the event, so the
        // normal click does not fire too; unlike the other entries it leaves the menu open.
        findViewById<ConstraintLayout>(R.id.settings_button).setOnLongClickListener {
            listener.onMenuItemClick("advanced_settings")
            true
        }

        findViewById<ConstraintLayout>(R.id.devices_button).setOnClickListener {
            listener.onMenuItemClick("device")
            this.dismiss()
        }
    }

    fun addListener(listener: OnMainMenuItemClickListener) {
        this.listener = listener
    }

    fun setPopUpWidth(value: Int) {
        popupWidth = value
    }
}
