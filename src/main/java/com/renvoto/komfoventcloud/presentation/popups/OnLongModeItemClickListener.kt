/*
 * One callback per mode item on long press; home appears here but has no tap callback.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnLongModeItemClickListener {
    fun onLongAwayClicked() //on long click

    fun onLongBoostClicked()

    fun onLongIntensiveClicked()

    fun onLongFireplaceClicked()

    fun onLongKitchenClicked()

    fun onLongOvrClicked()

    fun onLongHolidayClicked()

    fun onLongHomeClicked()

}
