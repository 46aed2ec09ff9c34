/*
 * Time dialog in 24-hour mode, preset from a minutes value that convertMinutesToIntArray splits.
 * Element 0 goes to the hour and element 1 to the minute. Save formats the picker as
 * "hour:minute", turns it back into minutes with convertTimeStringToMinutes and reports it with
 * the position and parameter name, then dismisses. Close dismisses without calling the listener.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.extensions.convertMinutesToIntArray
import com.renvoto.komfoventcloud.presentation.extensions.convertTimeStringToMinutes

class SelectTimeDialog(
    context: Context,
    private val title: String,
    private val paramName: String,
    private val value: Int,
    private val width: Int,
    private val position: Int,
    private val listener: OnChangeTimeListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_select_time_layout)
        findViewById<ConstraintLayout>(R.id.popup_main_width).layoutParams.width = (width * 0.7).toInt()

        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Only the first two elements of the split array are read.
        val timeArray = value.convertMinutesToIntArray()

        findViewById<TextView>(R.id.tv_popup_title_text).text = title
        findViewById<TimePicker>(R.id.timePicker).setIs24HourView(true)
        findViewById<TimePicker>(R.id.timePicker).hour = timeArray[0]
        findViewById<TimePicker>(R.id.timePicker).minute = timeArray[1]
        findViewById<Button>(R.id.btn_popup_save).setOnClickListener {
            // TimePicker hour and minute are plain ints, so the string is unpadded, e.g. 9 and 5
            // give "9:5" and midnight gives "0:0".
            val pickedValue = "${findViewById<TimePicker>(R.id.timePicker).hour}:${findViewById<TimePicker>(R.id.timePicker).minute}"
            // midnight picked as an end time is sent as the end of the day
            if (paramName.contains("end", ignoreCase = true) && (pickedValue == "00:00" || pickedValue == "0:0")) {
                // 1440 is 24 × 60. The rule applies to any paramName containing "end" in any
                // letter case.
                listener.changedParamValue(position, paramName, 1440)
            } else {
                // All times other than an end-type midnight go through the string-to-minutes
                // conversion.
                listener.changedParamValue(position, paramName, pickedValue.convertTimeStringToMinutes())
            }
            // Dismissal follows either branch, so save always closes the dialog.
            this.dismiss()
        }
        findViewById<Button>(R.id.btn_popup_close).setOnClickListener {
            this.dismiss()
        }
    }
}
