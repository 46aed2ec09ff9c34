/*
 * Builds a switch row for the override electric-heater setting through the shared Item base class
 * rather than building a ListItem directly.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OvrElectricHeater(private val context: Context) : Item(context), IListItem {
    /**
     * The inherited id, paramName and itemName fields are reassigned on every call. paramName has
     * to be set before getValueOf(paramName) reads it.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = 606
        paramName = "overrideheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)
        return createListItem(SWITCH_TYPE, itemName, mvm.getValueOf(paramName))
    }
    
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
