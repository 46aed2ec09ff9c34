/*
 * Callback passing a new value as text, with its units, for an id.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnSaveInEditNumDialogClicked {
    fun changedParamValue(id: Int, newValue: String, units: String)
}
