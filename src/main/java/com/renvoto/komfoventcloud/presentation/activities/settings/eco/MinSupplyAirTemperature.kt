/*
 * Builds the settings row for minimum supply air temperature. It takes the "minsupplytemp" value,
 * passes it through convertTempToFloatString, and finishes with createArrowItem. The name and
 * UNITS_C strings are read from resources on every createItem call, and the unit is passed
 * separately from the value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.eco

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class MinSupplyAirTemperature(private val context: Context) : IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id = R.string.TXT_MIN_SUPPL_AIR_TEMP,
            name = context.resources.getString(R.string.TXT_MIN_SUPPL_AIR_TEMP),
            paramName = "minsupplytemp",
            value = mvm.getValueOf("minsupplytemp").convertTempToFloatString(),
            units = context.resources.getString(R.string.UNITS_C),
            valueType = "float"
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        // Both branches go through convertTempToFloatString. When the new value is null, empty or
        // whitespace-only, currentValue is converted as well rather than returned as given.
        return if (!newValue.isNullOrBlank()) newValue.convertTempToFloatString() else currentValue.convertTempToFloatString()
    }
}
