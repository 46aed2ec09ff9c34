/*
 * Builds the "from" row of the holiday period editor. The stored "holidayfromepochdate" value is
 * converted to a Long, formatted as yyyy/MM/dd, and returned as an arrow item. Its parameter name
 * is that single key rather than the combined pair used by HolidaysPeriod.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.period

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HolidaysFrom(private val context: Context) : IListItem {
    val id= R.string.TXT_FROM
    val paramName= "holidayfromepochdate"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val fromDate = mvm.getValueOf(paramName)
        // This uses the same pattern and call as HolidaysPeriod, so both rows show the start date
        // alike.
        val formattedFromDate = Utility.getGMTTimeString("yyyy/MM/dd", fromDate.convertToLong())

        // Named and positional arguments mix here. The four booleans, units and "string" depend on
        // position, so their order must follow ListItem's parameter list.
        return ListItem(
            id= id,
            name=context.resources.getString(id),
            paramName= paramName,
            false,
            false,
            true,
            false,
            value= formattedFromDate,
            units="",
            "string"
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
