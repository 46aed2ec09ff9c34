/*
 * Builds the away-mode humidity row. It reads "awayhumidity" from the view model as it is, with no
 * empty-value replacement, pairs it with the relative humidity unit and the TXT_HUMIDITY title,
 * and returns the row made by createArrowItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.away

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AwayHumidity(private val context: Context) : IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val title = context.resources.getString(R.string.TXT_HUMIDITY)

        val value = mvm.getValueOf("awayhumidity")

        val unit = context.resources.getString(R.string.UNITS_RH)

        // The title resource id doubles as the row id, and "awayhumidity" is both the key read
        // above and the parameter the row carries.
        return ListItem(R.string.TXT_HUMIDITY, name = title, paramName = "awayhumidity",
            value = value, units = unit).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
