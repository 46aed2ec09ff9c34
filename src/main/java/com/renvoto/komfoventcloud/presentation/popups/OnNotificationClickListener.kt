/*
 * Callback reporting which popup button was pressed, identified by an integer.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnNotificationClickListener {
    fun onClickNotificationPopUp(btn: Int)
}
