/*
 * Callback that receives a picked mode as row position, parameter name and integer value.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnSelectModeClicked {
    fun changedMode(position: Int, paramName: String, value: Int)
}
