/*
 * Builds the intensive-mode electric heater row as a switch item from the view model's
 * "intensiveheating" value, using fields and row building inherited from Item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IntensiveElectricHeater(private val context: Context) : Item(context), IListItem {

    /**
     * Sets the inherited id, paramName and itemName fields on every call; paramName must be
     * assigned before it is read as the lookup key below.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = 603
        paramName = "intensiveheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)
        return createListItem(SWITCH_TYPE, itemName, mvm.getValueOf(paramName))

    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
