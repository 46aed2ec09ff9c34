/*
 * A notification popup that shows a message with two buttons and reports which one was pressed as
 * an integer code. Its width is set to 70% of the given width. Button labels fall back to the
 * cancel and save strings when empty names are passed.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.renvoto.komfoventcloud.R

class MessageDialog(context: Context,
                    private val width: Int,
                    private val listener: OnNotificationClickListener,
                    private val message: String,
                    private val okButtonName: String = "",
                    private val cancelButtonName: String = "",
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_notification_layout)
        // The popup takes 70% of the given width, so a width of 1000 gives 700.
        findViewById<RelativeLayout>(R.id.layout_edit_value_popup).layoutParams.width = (width * 0.7).toInt()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setUpButtonsAndTextViews()
        findViewById<Button>(R.id.btn_notification_popup_close).setOnClickListener {
            // Code 0 means the cancel-side button was pressed and 1 the confirm side; the listener
            // is called before the dialog is dismissed.
            listener.onClickNotificationPopUp(0)
            this.dismiss()
        }

        findViewById<Button>(R.id.btn_notification_popup_save).setOnClickListener {
            listener.onClickNotificationPopUp(1)
            this.dismiss()
        }
    }

    private fun setUpButtonsAndTextViews() {
        findViewById<TextView>(R.id.tv_notification_popup_title).text = context.resources.getString(R.string.TXT_NOTIFICATION)
        findViewById<TextView>(R.id.tv_notification_popup_value).text = message
        // An empty name, the default, falls back to the standard localized label, so callers only
        // need to pass names they want to override.
        findViewById<Button>(R.id.btn_notification_popup_close).text = if (cancelButtonName.isEmpty()) context.resources.getString(R.string.TXT_CANCEL) else cancelButtonName
        findViewById<Button>(R.id.btn_notification_popup_save).text = if (okButtonName.isEmpty()) context.resources.getString(R.string.TXT_SAVE) else okButtonName
    }
}
