/*
 * Callback giving an item's position and its newly chosen date string.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnChangeDateDialogClicked {
    fun changedDateValue(itemPosition: Int, newDate: String)
}
