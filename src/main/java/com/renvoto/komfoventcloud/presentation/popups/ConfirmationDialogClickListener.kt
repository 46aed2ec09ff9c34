/*
 * Receives a confirmation dialog's result: true for yes, false for no.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface ConfirmationDialogClickListener {

    fun onConfirmationDialogButtonClicked(verdict : Boolean)
}
