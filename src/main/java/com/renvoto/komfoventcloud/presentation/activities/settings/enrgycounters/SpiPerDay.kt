/*
 * Builds a read-only settings row showing the day's specific power value from the spiperday
 * parameter.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class SpiPerDay(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_SPECIFIC_POWER_PER_DAY)
        // Only the daily figure is shown, passed through divideFrom(1000) like the energy
        // counters. Unlike those rows, this method sets no units.
        value = mvm.getValueOf("spiperday").divideFrom(1000)
        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
