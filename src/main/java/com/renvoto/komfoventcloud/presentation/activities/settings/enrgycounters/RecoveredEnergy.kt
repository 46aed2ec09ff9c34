/*
 * Builds a read-only settings row for recovered energy, showing the per-day, per-month and total
 * counters as one kWh value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class RecoveredEnergy(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_RECOVERED_ENERGY)
        // Each counter is looked up by its recoveredenergy parameter name and passed through
        // divideFrom(1000). The results are joined with slashes in day, month, total order.
        value = mvm.getValueOf("recoveredenergyperday").divideFrom(1000) + "/" +
                mvm.getValueOf("recoveredenergypermonth").divideFrom(1000) + "/" +
                mvm.getValueOf("recoveredenergytotal").divideFrom(1000)
        units = context.resources.getString(R.string.UNITS_kWh)
        // createInfoItem takes only the view model, so the fields above are set before calling it.
        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
