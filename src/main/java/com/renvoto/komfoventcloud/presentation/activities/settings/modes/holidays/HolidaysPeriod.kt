/*
 * Shows the whole holiday period as one summary row. createItem reads the start and end epoch
 * values and converts each with convertToLong. It formats each as a "yyyy/MM/dd" string through
 * Utility.getGMTTimeString, then joins them into the row's value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.models.ListItem

class HolidaysPeriod(private val context: Context) : IListItem{

    val id = R.string.TXT_PERIOD

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val fromDate = mvm.getValueOf("holidayfromepochdate")
        val formattedFromDate =
            Utility.getGMTTimeString("yyyy/MM/dd", fromDate.convertToLong())

        val tillDate = mvm.getValueOf("holidaytillepochdate")
        val formattedTillDate =
            Utility.getGMTTimeString("yyyy/MM/dd", tillDate.convertToLong())

        // Both keys share one semicolon-separated name because this single row stands for two
        // parameters.
        val paramName = "holidayfromepochdate;holidaytillepochdate"
        // The value reads "<from> - <till>", each part in yyyy/MM/dd form, with a spaced dash
        // between them.
        val value = "$formattedFromDate - $formattedTillDate"

        return ListItem(id, context.resources.getString(id), paramName, value = value).createArrowItem()

    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
