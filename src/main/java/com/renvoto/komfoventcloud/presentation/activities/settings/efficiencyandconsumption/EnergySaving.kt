/*
 * Builds a read-only info row for the energy saving reading, shown in percent: createItem sets the
 * inherited label, value and units fields, then passes the view model to createInfoItem to produce
 * the ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class EnergySaving(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_ENERGY_SAVING)
        value = mvm.getValueOf("energysaving").replaceIfEmpty()
        units = context.resources.getString(R.string.UNITS_PERCENT)

        // The three fields are assigned first so they are already set on this object when
        // createInfoItem builds the row.
        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
