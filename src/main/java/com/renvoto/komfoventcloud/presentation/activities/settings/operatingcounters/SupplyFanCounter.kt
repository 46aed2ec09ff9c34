/*
 * Builds a read-only info row for the settings list from three consumption readings under the ahu
 * keys, joined by slashes, with a localized title and units label. createInfoItem is called only
 * after those fields are set.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class SupplyFanCounter (val context: Context): Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_SUPPLY_FAN_COUNTER)

        // Readings are per day, per month, then total. For example, readings 1, 20 and 240 yield
        // 1/20/240.
        value = "${mvm.getValueOf("ahuconsumptionperday")}/" +
                "${mvm.getValueOf("ahuconsumptionpermonth")}/" +
                mvm.getValueOf("ahuconsumptiontotal")

        units = context.resources.getString(R.string.UNITS_H)

        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
