/*
 * Renders the indoor humidity auto switch, backed by the roomhumidity parameter. createItem asks
 * ControlSequenceHelper whether the current value counts as auto and shows the result as a switch.
 * changeStateAction writes fixed values back to the same parameter when the switch is toggled.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.indoorhumidity

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.tryToString
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IndoorHumidityRoomHumidity(val context: Context) : Item(context), IListItem {

    private val controlSequenceHelper = ControlSequenceHelper(context)
    override fun createItem(mvm: ParameterListViewModel): ListItem {

        // Both values are fixed here, and paramName must be assigned before the lookup below uses
        // it.
        id = 82 //Built-in parameter id
        paramName = "roomhumidity" //Built-in parameter name
        itemName = context.resources.getString(R.string.TXT_AUTO)

        val isAutoOn = controlSequenceHelper.isIndoorHumidityAutoEnabled(
            mvm.getValueOf(paramName)
        )

        return createListItem(SWITCH_TYPE, itemName, isAutoOn.tryToString())
    }

    override fun changeStateAction(
        mvm: ParameterListViewModel, paramName: String, position: Int, state: Boolean
    ) {
        // IndoorHumiditySetPoint shows this same parameter, so switching auto off writes 50 over
        // whatever setpoint was there.
        if (state) { //Auto on
            mvm.changeNewValue(position, paramName, "255")
        }
        else { //Auto off
            mvm.changeNewValue(position, paramName, "50")
        }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
