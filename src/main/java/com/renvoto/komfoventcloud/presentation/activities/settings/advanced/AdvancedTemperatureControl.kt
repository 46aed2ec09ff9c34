/*
 * Builds an arrow row for the temperature-control entry of the advanced settings list. The row
 * carries only a title and no parameter value, and it is built straight from ListItem rather than
 * through Item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedTemperatureControl(private val context: Context) : IListItem
{
    // This one value is both the row's id and the string resource for its title.
    val id: Int = R.string.TXT_TEMPERATURE_CONTROL

    override fun createItem(mvm: ParameterListViewModel): ListItem
    {
        // The title is looked up again on every call, not cached, so it comes from the Context's
        // resources at that moment.
        val valueName = context.resources.getString(id)
        val listItem = ListItem(id = id, name = valueName)

        return listItem.createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String
    {
        TODO("Not yet implemented")
    }
}
