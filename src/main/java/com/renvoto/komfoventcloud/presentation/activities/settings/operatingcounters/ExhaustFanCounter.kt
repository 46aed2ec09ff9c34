/*
 * Builds a read-only info row for the settings list from three air-heater consumption readings
 * joined by slashes, with a localized title and units label. The inherited fields are set before
 * createInfoItem runs.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ExhaustFanCounter(val context: Context): Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_EXHAUST_FAN_COUNTER)

        // The order is per day, per month, then total, so readings 2, 15 and 310 show as 2/15/310
        // in one row.
        value = "${mvm.getValueOf("airheaterconsumptionperday")}/" +
                "${mvm.getValueOf("airheaterconsumptionpermonth")}/" +
                mvm.getValueOf("airheaterconsumptiontotal")

        units = context.resources.getString(R.string.UNITS_H)

        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
