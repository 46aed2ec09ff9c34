/*
 * Builds an on/off switch row for the electric heater under automatic air control, showing the raw
 * value of the airqualityheating parameter.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.auto

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AutoAirElectricHeater(val context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // A plain number is used as the id here, unlike the string-resource ids of the sibling
        // rows.
        id = 600

        paramName = "airqualityheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)

        // The value is passed through unconverted, and the label is passed explicitly as well as
        // being stored in itemName.
        return this.createListItem(
            SWITCH_TYPE,
            itemName,
            mvm.getValueOf(paramName),
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
