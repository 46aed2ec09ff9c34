/*
 * Builds the holiday-mode micro-ventilation row. The "holidaysmicroventilation" value is taken
 * from the view model as is, with no conversion, labelled with the localized text and UNITS_D, and
 * returned as an arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HolidaysMicroVentilation(private val context: Context): IListItem {

    private val id = R.string.TXT_MICRO_VENTILATION
    private val paramName = "holidaysmicroventilation"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Only named arguments follow the first three, so the other ListItem parameters keep their
        // defaults, unlike the air-temperature row.
        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName),
            units = context.resources.getString(R.string.UNITS_D),
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
