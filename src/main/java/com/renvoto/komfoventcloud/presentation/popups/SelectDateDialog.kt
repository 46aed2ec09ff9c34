/*
 * Shows a date picker that starts at today's date. On the first date change it reports the row
 * position and the date as a year/month/day string, then closes. setListener must be called before
 * the user touches the picker, because the lateinit listener is read inside the change callback.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvoto.komfoventcloud.R

import java.util.Calendar

class SelectDateDialog(context: Context, private val popupWidth: Int, private val position: Int) : Dialog(context) {
    private lateinit var listener: OnChangeDateDialogClicked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_select_date_dialog_layout)
        // The card is 70% of the width passed in, e.g. popupWidth 1000 gives 700.
        findViewById<ConstraintLayout>(R.id.layout_calendar_popup).layoutParams.width = (popupWidth*.7).toInt()

        val datePicker = findViewById<DatePicker>(R.id.datePicker)
        val today = Calendar.getInstance()
        datePicker.init(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            listener.changedDateValue(position, "$year/${month + 1}/$day")
            // Any single date change saves and closes; there is no separate confirm step.
            dismiss()
        }
    }

    fun setListener(listener: OnChangeDateDialogClicked) {
        this.listener = listener
    }

}
