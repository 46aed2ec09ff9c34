/*
 * Builds an arrow row for indoor humidity in which both the units and the shown setpoint are
 * derived by ControlSequenceHelper from the same roomhumidity reading.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ControlSequenceIndoorHumidity(context: Context) : Item(context), IListItem {
    val controlSequenceHelper = ControlSequenceHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Read once up front so the units and the displayed setpoint come from one snapshot of the
        // value, and the literal key matches the paramName set below.
        val roomHumidityValueString = mvm.getValueOf("roomhumidity")
        id = R.string.TXT_INDOOR_HUMIDITY
        paramName = "roomhumidity"
        // Marked as string since the shown value is text produced by the helper rather than the
        // raw number.
        valueType = "string"
        units = controlSequenceHelper.getIndoorHumidityUnits(roomHumidityValueString)

        return this.createListItem(
            ARROW_TYPE_WITH_VALUE,
            controlSequenceHelper.getRoomHumiditySetPoint(roomHumidityValueString),
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
