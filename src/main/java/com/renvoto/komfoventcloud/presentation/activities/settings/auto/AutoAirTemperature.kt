/*
 * Builds the temperature setpoint row directly as a ListItem marked as a float value, without the
 * Item base class the sibling rows use, then turns it into an arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.auto

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AutoAirTemperature(private val context: Context) : IListItem {

    private val id: Int = R.string.TXT_AIR_TEMP
    private val paramName = "temperaturesetpoint"
    /**
     * Looked up once at construction rather than on each createItem call.
     */
    private val units = context.resources.getString(R.string.UNITS_C)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The resource id doubles as the row id and as the key for its label, and the raw value is
        // converted to float text to match the float value type.
        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName).convertTempToFloatString(),
            units = units,
            valueType = "float"
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
