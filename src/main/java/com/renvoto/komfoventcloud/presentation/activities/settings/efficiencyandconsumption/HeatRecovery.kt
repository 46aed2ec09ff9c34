/*
 * Builds a read-only info row for heat recovery, measured in watts, from the view model's
 * "heatexchangerrecovery" parameter; createItem fills the label, value and units, then delegates
 * to createInfoItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HeatRecovery (val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_HEAT_RECOVERY_LC)
        // Each createItem call overwrites value, so repeated calls refresh the row with whatever
        // the view model holds at that time.
        value = mvm.getValueOf("heatexchangerrecovery").replaceIfEmpty()
        units = context.resources.getString(R.string.UNITS_W)

        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
