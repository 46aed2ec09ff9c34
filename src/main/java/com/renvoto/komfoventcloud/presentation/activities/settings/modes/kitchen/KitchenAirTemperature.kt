/*
 * Turns the kitchen-mode air temperature setpoint into one settings list row. Each createItem call
 * reads the current "kitchensetpoint" value from the view model, formats it with
 * convertTempToFloatString, and pairs it with Celsius units and a "float" value type.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class KitchenAirTemperature(private val context: Context) : IListItem {

    /**
     * The string resource id serves both as the row id and as the key for the row's label text.
     */
    val id = R.string.TXT_AIR_TEMP
    val paramName = "kitchensetpoint"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id = id,
                        name = context.resources.getString(id),
                        paramName = paramName,
                        value = mvm.getValueOf(paramName).convertTempToFloatString(),
                        units = context.resources.getString(R.string.UNITS_C),
                        valueType = "float")
                .createArrowItem()
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

}
