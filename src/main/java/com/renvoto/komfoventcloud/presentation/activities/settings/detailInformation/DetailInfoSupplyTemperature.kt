/*
 * Builds a settings list row for supply temperature. createItem reads "supplytemperature" from the
 * view model, passes it through convertTempToFloatString, and appends the UNITS_C string, which is
 * resolved once in the constructor.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoSupplyTemperature(private val context: Context) : IListItem {

    val paramName = "supplytemperature"
    val id = R.string.TXT_SUPPLY_TEMPERATURE
    val units = context.resources.getString(R.string.UNITS_C)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val value = mvm.getValueOf(paramName).convertTempToFloatString()

        // The unit goes into the value text rather than the units argument, so the row gets one
        // combined string: the converted value followed directly by the unit.
        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = "$value$units",
            valueType = "float"
        ).createNoArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
