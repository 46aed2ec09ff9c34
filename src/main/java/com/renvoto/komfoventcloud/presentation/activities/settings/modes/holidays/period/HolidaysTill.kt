/*
 * Builds the "till" row of the holiday period editor, mirroring the "from" row. The
 * "holidaytillepochdate" value goes through convertToLong and the yyyy/MM/dd formatter. The row
 * carries only that key, empty units and the "string" tag.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.period

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HolidaysTill(private val context: Context) : IListItem{

    val id= R.string.TXT_TILL
    val paramName= "holidaytillepochdate"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val toDate = mvm.getValueOf(paramName)
        // This uses the same pattern as the summary row, so for a given value this row matches the
        // summary's end part.
        val formattedToDate = Utility.getGMTTimeString("yyyy/MM/dd", toDate.convertToLong())

        // The arguments after paramName are positional and must stay in ListItem's declared order.
        // The units are empty since a date carries none.
        return ListItem(
            id= id,
            name=context.resources.getString(id),
            paramName= paramName,
            false,
            false,
            true,
            false,
            value= formattedToDate,
            units="",
            "string"
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
