/*
 * Builds a fixed arrow row for changing the password; the row shows a static description and reads
 * nothing from the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.settings

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ChangePassword(private val context: Context): IListItem {

    val id = R.string.TXT_CHANGE_PSW
    val paramName = "password"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The title and the shown value both come from string resources, so the row never reflects
        // device state; createArrowItem turns the built item into a navigation row.
        return ListItem(id,
            context.resources.getString(id),
            paramName,
            value = context.resources.getString(R.string.TXT_CHANGE_PSW_DESCRIPTION),
            valueType = "string")
            .createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
