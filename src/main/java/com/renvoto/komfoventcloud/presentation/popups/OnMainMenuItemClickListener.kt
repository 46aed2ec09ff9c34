/*
 * Callback naming the clicked main menu item by its type string.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnMainMenuItemClickListener {

    fun onMenuItemClick(itemType: String)

}
