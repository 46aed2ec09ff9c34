/*
 * Callback that receives a changed parameter's id, new value text and units.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnSaveInSelectValueClicked {
    fun changedParamValue(id: Int, newValue: String, units: String)
}
