/*
 * Supplies the efficiency-and-consumption entry of the settings overview as an arrow-type list
 * row. The entry is fixed: createItem sets only the inherited id from a string resource and never
 * reads the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.overview

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OverviewEfficiencyAndConsumption(context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_EFFICIENCY_AND_CONSUMPTION

        return createListItem(ARROW_TYPE);
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
