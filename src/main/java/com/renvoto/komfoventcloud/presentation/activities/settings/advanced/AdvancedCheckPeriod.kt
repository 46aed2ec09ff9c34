/*
 * Builds the check period row: createItem fills the id, parameter name and hours unit inherited
 * from Item, reads that parameter's current value from the view model, and passes it to
 * createListItem as an arrow item with a value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedCheckPeriod (val context: Context): Item(context), IListItem{
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // These fields are set on each call, ahead of createListItem, rather than at construction.
        id = R.string.TXT_CHECK_PERIOD
        paramName = "airqualitycheckperiod"
        units = context.resources.getString(R.string.UNITS_h)
        val value = mvm.getValueOf(paramName)
        return createListItem(ARROW_TYPE_WITH_VALUE, value)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
