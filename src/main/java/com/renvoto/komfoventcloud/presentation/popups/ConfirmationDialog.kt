/*
 * Shows a yes/no popup that reports the choice to a ConfirmationDialogClickListener as true or
 * false, then dismisses itself. The title shows the given message, or a default change-mode string
 * when the message is blank. The dialog cannot be cancelled, so the listener is told only through
 * the two buttons.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.renvoto.komfoventcloud.R

class ConfirmationDialog (context: Context,
                           private val width: Int,
                           private val listener: ConfirmationDialogClickListener,
                          private val message : String = ""
                           ) : Dialog(context)
{

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.popup_notification_layout)

        val relativeLayout = findViewById<RelativeLayout>(R.id.layout_edit_value_popup)

        // The width is 70% of the passed value, so 1000 becomes 700.
        relativeLayout.layoutParams.width = (width * 0.7).toInt()

        setCancelable(false)

        // isBlank also treats a whitespace-only message as missing.
        if(message.isBlank()) {
            val tvTitle = findViewById<TextView>(R.id.tv_notification_popup_title)
            tvTitle.text = context.resources.getString(R.string.TXT_CHANGE_MODE)
        }
        else{
            val tvTitle = findViewById<TextView>(R.id.tv_notification_popup_title)
            tvTitle.text = message
        }


        val yesButton = findViewById<Button>(R.id.btn_notification_popup_save)
        yesButton.setOnClickListener {
            listener.onConfirmationDialogButtonClicked(true)
            dismiss()
        }
        val noButton = findViewById<Button>(R.id.btn_notification_popup_close)
        noButton.setOnClickListener {
            listener.onConfirmationDialogButtonClicked(false)
            dismiss()
        }

    }

}
