/*
 * Builds the intensive-mode extract flow row. createItem reads the flow setpoint, the maximum
 * extract flow and the "flowcontrol" and "flowunits" settings from the view model. It picks the
 * unit string from those two settings. For the percent unit it converts the value with
 * Utility.getPercentFromCubicMeters against the maximum, then wraps the result in an arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IntensiveExtractFlow(private val context: Context) : IListItem {

    private val id: Int = R.string.TXT_EXTRACT_FLOW
    private val paramName = "intensiveextractflow"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val max = mvm.getValueOf("maximumeextractflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        val value = mvm.getValueOf(paramName).replaceIfEmpty()


        // flowcontrol decides first: "3" gives percent and "1" gives Pa whatever flowunits holds.
        // Otherwise flowunits "1" gives UNITS_LS and any other value gives UNITS_M3H, so
        // flowcontrol "2" with flowunits "1" yields UNITS_LS.
        val unit: String =
            when (flowControl){
                "3" -> context.resources.getString(R.string.UNITS_PERCENT)
                "1" -> context.resources.getString(R.string.UNITS_PA)
                else -> when (flowUnits) {
                    "1" -> context.resources.getString(R.string.UNITS_LS)
                    else -> {
                        context.resources.getString(R.string.UNITS_M3H)
                    }
                }
            }


        var correctValue: String = if (unit == context.resources.getString(R.string.UNITS_PERCENT))
            Utility.getPercentFromCubicMeters(value, max)
        else
            value

        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = correctValue,
            units = unit,
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
