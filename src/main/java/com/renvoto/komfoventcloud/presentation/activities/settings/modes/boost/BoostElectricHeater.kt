/*
 * Produces a switch-type row for the boost mode electric heater. It fills the id, paramName and
 * itemName properties inherited from Item, then hands the current "boostheating" value to the
 * inherited createListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class BoostElectricHeater(private val context : Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel) : ListItem {
        // The inherited properties are reassigned on every call, before createListItem runs. The
        // id is a numeric literal rather than a string resource.
        id = 604
        paramName = "boostheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)

        return createListItem(SWITCH_TYPE, itemName, mvm.getValueOf(paramName))

    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
