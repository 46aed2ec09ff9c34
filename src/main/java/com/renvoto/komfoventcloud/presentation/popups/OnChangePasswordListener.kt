/*
 * Callback passing the current and new password when a change is requested.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnChangePasswordListener {
    fun onClickChangePassword(pswNow:String, pswNew: String)
}
