/*
 * Builds the away-mode air temperature row for the settings list. It reads "awaysetpoint" from the
 * view model, formats it with convertTempToFloatString, pairs it with the Celsius unit and the
 * TXT_AIR_TEMP title, and returns the row made by createArrowItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.away

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AwayAirTemperature(private val context: Context) : IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val title = context.resources.getString(R.string.TXT_AIR_TEMP)

        val value = mvm.getValueOf("awaysetpoint").convertTempToFloatString()

        val unit = context.resources.getString(R.string.UNITS_C)

        // The title resource id doubles as the row id, and unlike the flow rows this one is tagged
        // with valueType "float".
        return ListItem(R.string.TXT_AIR_TEMP,
            name = title,
            paramName = "awaysetpoint",
            value = value,
            units = unit,
            valueType = "float").createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
