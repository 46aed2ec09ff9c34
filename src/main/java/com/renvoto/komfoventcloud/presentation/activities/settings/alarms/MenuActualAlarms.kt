/*
 * Produces a menu-style settings row for current alarms whose id and label both come from one
 * string resource.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.alarms

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class MenuActualAlarms(val context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The id and label go into inherited Item fields before createMenuItem runs, because that
        // call is given only the view model.
        id = R.string.TXT_ACTUAL_ALARMS
        itemName = context.resources.getString(R.string.TXT_ACTUAL_ALARMS)

        return this.createMenuItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
