/*
 * Builds the settings-list row for the holiday mode's air temperature. createItem reads the
 * "holidaysetpoint" value from the view model and turns it into a float string with
 * convertTempToFloatString. It pairs that with the localized label and the UNITS_C unit, and
 * returns the row as an arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HolidaysAirTemperature(private val context: Context): IListItem {

    val id= R.string.TXT_AIR_TEMP
    /**
     * The same key both looks up the value in the view model and is stored in the row.
     */
    val paramName= "holidaysetpoint"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            false,
            false,
            true,
            false,
            value = mvm.getValueOf(paramName).convertTempToFloatString(),
            units = context.resources.getString(R.string.UNITS_C),
            "float"
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
