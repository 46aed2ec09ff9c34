/*
 * Shows a change-password popup whose save button checks three fields and, only on success, passes
 * the current password and the new one to the listener before closing. validateNewPassword returns
 * either the literal "OK" or a localized error message, and onCreate tells these apart by
 * comparing with "OK". Any other string is shown as a toast and the dialog stays open. Views are
 * looked up after setContentView in onCreate, so validation works only once the layout is set.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.renvoto.komfoventcloud.R

class ChangePasswordDialog(context: Context,
                           private val width: Int,
                           private val listener: OnChangePasswordListener,
                           private val currPassword: String) : Dialog(context)
{

    override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)

            setContentView(R.layout.popup_change_password_layout)

            val relativeLayout = findViewById<RelativeLayout>(R.id.rl_popup_title)
            // The title bar is 70% of the passed width, so 1080 gives 756.
            relativeLayout.layoutParams.width = (width * 0.7).toInt()

            // Clears the default window background so only the layout draws.
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val tvTitle = findViewById<TextView>(R.id.tv_popup_title_text)
            tvTitle.text = context.resources.getString(R.string.TXT_CHANGE_PSW)

            val closeButton = findViewById<Button>(R.id.btn_popup_close)
            closeButton.setOnClickListener {
                dismiss()
            }
            val saveButton = findViewById<Button>(R.id.btn_popup_save)
            saveButton.setOnClickListener {

                val newPasswordValidation = validateNewPassword()
                if(newPasswordValidation == "OK"){
                    // Sends the constructor's currPassword rather than re-reading the field, which
                    // has already been checked to match it.
                    listener.onClickChangePassword(currPassword ,findViewById<EditText>(R.id.tb_new_password).text.toString())
                    dismiss()
                }
                else{
                    Toast.makeText(context,newPasswordValidation,Toast.LENGTH_SHORT).show()
                }
            }

    }

    /**
     * Checks run in order and the first failure decides the message: wrong current password,
     * empty, shorter than four characters, a blocked word or a space, then a mismatch with the
     * repeat field.
     */
    private fun validateNewPassword() : String{

        val currentPassword = findViewById<EditText>(R.id.tb_current_password).text.toString()
        val newPassword = findViewById<EditText>(R.id.tb_new_password).text.toString()
        val repeatPassword = findViewById<EditText>(R.id.tb_repeat_password).text.toString()

        if(currentPassword != currPassword)      return context.resources.getString(R.string.TXT_WRONG_CURRENT_PASSWORD)
        if(newPassword.isEmpty())                return context.resources.getString(R.string.TXT_ERROR_EMPTY_FIELD)
        if(newPassword.toCharArray().size < 4)   return context.resources.getString(R.string.TXT_ERROR_TOO_SHORT_PASSWORD)
        // Word checks are case-sensitive and cover only these two spellings each, so "ERROR"
        // passes.
        if(newPassword.contains("Exception"))    return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains("exception"))    return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains("fail"))         return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains("Fail"))         return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains("error"))        return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains("Error"))        return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword.contains(" "))            return context.resources.getString(R.string.TXT_PASSWORD_NOT_ALLOWED)
        if(newPassword != repeatPassword)        return context.resources.getString(R.string.TXT_ERROR_PASSWORD_NOT_MATCHES)

        return "OK"
    }
}
