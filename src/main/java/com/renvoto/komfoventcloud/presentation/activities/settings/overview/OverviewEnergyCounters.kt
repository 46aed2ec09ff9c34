/*
 * Supplies the energy-counters entry of the settings overview as an arrow-type list row. Its
 * string resource id is assigned to the inherited id field before createListItem builds the row.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.overview

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OverviewEnergyCounters(context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_ENERGY_COUNTERS

        return createListItem(ARROW_TYPE);
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
