/*
 * Builds the kitchen-mode electric heater row as a switch, using the createListItem helper
 * inherited from Item instead of building a ListItem directly.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class KitchenElectricHeater(val context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Set the required variables:
        id = 607
        paramName = "kitchenheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)
        // Create the item:
        return createListItem(SWITCH_TYPE, itemName, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

}
