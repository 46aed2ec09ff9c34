/*
 * Builds the arrow row for the room sensor type, mapping the raw "roommodesensor" value from the
 * view model to a display name through the temperature control helper.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.tempcontrol

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.helpers.TemperatureControlParamsHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class TemperatureControlSensorType(private val context: Context): IListItem {

    val id = R.string.TXT_SENSOR_TYPE
    val paramName = "roommodesensor"

    private val helper: TemperatureControlParamsHelper = TemperatureControlParamsHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {

        val value = mvm.getValueOf(paramName)
        // The helper decides the text for each raw value; this class only passes the result
        // through as the row value.
        val strVal = helper.getRoomSensorSelectionName(value)

        return ListItem(id,
            context.resources.getString(id),
            paramName,
            value = strVal,
            valueType = "string")
            .createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
