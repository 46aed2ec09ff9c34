/*
 * Builds the settings-list row showing the override air-temperature setpoint. createItem reads
 * "overridesetpoint", formats it with convertTempToFloatString, adds the Celsius units resource
 * and marks the value type as "float" before turning it into an arrow row.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OvrAirTemperature(private val context: Context): IListItem {
    /**
     * The "overridesetpoint" literal is used for both the paramName and the lookup, so the two
     * must stay identical.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id = R.string.TXT_AIR_TEMP,
            name = context.resources.getString(R.string.TXT_AIR_TEMP),
            paramName = "overridesetpoint",
            value = mvm.getValueOf("overridesetpoint").convertTempToFloatString(),
            units = context.resources.getString(R.string.UNITS_C),
            valueType = "float").createArrowItem()
    }
    
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
