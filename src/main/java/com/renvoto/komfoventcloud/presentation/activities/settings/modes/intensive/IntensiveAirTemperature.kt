/*
 * Builds the settings row for the intensive-mode air temperature from the view model's
 * "intensivesetpoint" value, formatted with convertTempToFloatString and labelled with the UNITS_C
 * string.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IntensiveAirTemperature(private val context: Context) : IListItem {

    /**
     * The string resource id serves both as the row's id and as the key for its displayed name.
     */
    val id: Int = R.string.TXT_AIR_TEMP
    val paramName = "intensivesetpoint"

    /**
     * Reads the value on each call, so the row matches the view model when it is built; only this
     * row sets valueType to "float".
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = mvm.getValueOf(paramName).convertTempToFloatString(),
            units = context.resources.getString(R.string.UNITS_C),
            valueType = "float",
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
