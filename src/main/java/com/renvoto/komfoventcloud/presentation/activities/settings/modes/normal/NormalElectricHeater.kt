/*
 * Produces the normal-mode electric heater row as a switch through Item's createListItem, reading
 * its state from the "normalheating" parameter.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class NormalElectricHeater(private val context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The inherited fields are overwritten on each call, and paramName must hold
        // "normalheating" before getValueOf reads it on the return line.
        id = 602
        paramName = "normalheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)
        return createListItem(SWITCH_TYPE, itemName, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

}
