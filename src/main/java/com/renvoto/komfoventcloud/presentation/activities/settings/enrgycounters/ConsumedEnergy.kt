/*
 * Builds a read-only settings row for consumed energy, combining three counters from the parameter
 * view model into a single value with kWh units.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ConsumedEnergy(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_CONSUMED_ENERGY)
        // The day, month and total readings are fetched by parameter name and each is passed
        // through divideFrom(1000). They are joined with slashes in that order, so the row shows
        // all three in one field.
        value = mvm.getValueOf("ahuconsumptionperday").divideFrom(1000) + "/" +
                mvm.getValueOf("ahuconsumptionpermonth").divideFrom(1000) + "/" +
                mvm.getValueOf("ahuconsumptiontotal").divideFrom(1000)
        units = context.resources.getString(R.string.UNITS_kWh)
        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
