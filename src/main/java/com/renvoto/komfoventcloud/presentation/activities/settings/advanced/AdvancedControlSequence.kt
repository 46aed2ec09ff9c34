/*
 * Builds the control sequence row as a plain arrow item with a localized title and no value; the
 * view model argument is ignored.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedControlSequence (private val context: Context): IListItem{
    /**
     * One resource id doubles as the item's id and its title key.
     */
    val id = R.string.TXT_CONTROL_SEQUENCE

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id, context.resources.getString(id)).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
