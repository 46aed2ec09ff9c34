/*
 * Builds the list row for the air-quality minimum intensity. It fills the inherited fields,
 * fetches the key's current value from the view model and shows it with a percent unit in an
 * arrow-with-value row.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedMinIntensivity (val context: Context): Item(context), IListItem{
    /**
     * The inherited id, paramName and units are reassigned on every call; paramName must be set
     * before getValueOf reads it below.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_MINIMUM_INTENSIVITY
        // The same string appears in PeriodicalData's list, which is matched exactly.
        paramName = "airqualityminintensity"
        units = context.resources.getString(R.string.UNITS_PERCENT)
        val value = mvm.getValueOf(paramName)
        return createListItem(ARROW_TYPE_WITH_VALUE, value)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
