/*
 * Builds a read-only info row for the settings list from three counter readings joined by slashes,
 * with a localized title and units label. createItem fills the inherited fields first and calls
 * createInfoItem last.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ElectricHeaterCounter(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER_COUNTER)

        // Readings are taken per day, per month, then in total, from the recovered-energy keys.
        // For example, readings 3, 40 and 500 become 3/40/500.
        value = "${mvm.getValueOf("recoveredenergyperday")}/" +
                "${mvm.getValueOf("recoveredenergypermonth")}/" +
                mvm.getValueOf("recoveredenergytotal")

        units = context.resources.getString(R.string.UNITS_H)

        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
