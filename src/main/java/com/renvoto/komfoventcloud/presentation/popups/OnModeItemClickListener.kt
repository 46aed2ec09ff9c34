/*
 * One callback per tapped mode item; normal appears here but has no long-press callback.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnModeItemClickListener {
    fun onAwayItemClicked()

    fun onBoostItemClicked()

    fun onNormalItemClicked()

    fun onIntensiveItemClicked()

    fun onFireplaceItemClicked()

    fun onKitchenItemClicked()

    fun onOvrItemClicked()

    fun onHolidayItemClicked()
}
