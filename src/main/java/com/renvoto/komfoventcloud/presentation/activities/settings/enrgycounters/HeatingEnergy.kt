/*
 * Builds a read-only settings row for air heater energy, showing its per-day, per-month and total
 * counters together in kWh.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HeatingEnergy(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_HEATING_ENERGY)
        // This uses the same day/month/total slash layout as the consumed and recovered energy
        // rows; only the airheater parameter names differ. Any change to the format should be kept
        // in step across all three.
        value = mvm.getValueOf("airheaterconsumptionperday").divideFrom(1000) +
                "/" + mvm.getValueOf("airheaterconsumptionpermonth").divideFrom(1000) +
                "/" + mvm.getValueOf("airheaterconsumptiontotal").divideFrom(1000)
        units = context.resources.getString(R.string.UNITS_kWh)
        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
