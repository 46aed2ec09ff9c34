/*
 * Builds the flow control row as a plain arrow item titled from a localized string; no value is
 * read from the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedFlowControl (private val context: Context): IListItem{
    /**
     * Serves as both the item id and the title resource.
     */
    val id = R.string.TXT_FLOW_CONTROL

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id, context.resources.getString(id)).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
