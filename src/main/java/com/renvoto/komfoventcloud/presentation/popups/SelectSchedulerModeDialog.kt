/*
 * Shows five tappable mode rows sized to 70% of the given width. Each tap sends the row position,
 * the parameter name and a fixed integer code to the constructor listener, then dismisses. The
 * codes are: scheduler_away_mode 1, scheduler_normal_mode 2, scheduler_intensive_mode 3,
 * scheduler_boost_mode 4 and scheduler_standby_mode 0. The listener is required at construction,
 * so there is no unset-listener case as in the date dialog.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.renvoto.komfoventcloud.R

class SelectSchedulerModeDialog(
    context: Context,
    private val paramName: String,
    private val width: Int,
    private val position: Int,
    private val listener: OnSelectModeClicked
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_scheduler_modes_layout)
        findViewById<LinearLayoutCompat>(R.id.scheduler_change_mode_popup).layoutParams.width = (width * 0.7).toInt()

        // Clears the window's default background, so only the layout's own drawn shape is visible.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        findViewById<ConstraintLayout>(R.id.scheduler_away_mode).setOnClickListener {
            listener.changedMode(position, paramName, 1)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.scheduler_normal_mode).setOnClickListener {
            listener.changedMode(position, paramName, 2)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.scheduler_intensive_mode).setOnClickListener {
            listener.changedMode(position, paramName, 3)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.scheduler_boost_mode).setOnClickListener {
            listener.changedMode(position, paramName, 4)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.scheduler_standby_mode).setOnClickListener {
            // The last row sends 0, not 5, so the codes are not in row order.
            listener.changedMode(position, paramName, 0)
            this.dismiss()
        }
    }
}
