/*
 * Builds the away-mode extract flow row. It reads the away extract flow, the flow control mode,
 * the flow unit setting and the maximum extract flow from the view model. It picks a unit string
 * from the mode and unit setting and converts the value to a share of the maximum only when the
 * percent unit is picked.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.away

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AwayExtractFlow(private val context: Context) : IListItem  {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val maximumFlow = mvm.getValueOf( "maximumeextractflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        val value = mvm.getValueOf("awayextractflow").replaceIfEmpty()

        // Branches are tried in order, so flow control wins over flow units. For example,
        // flowControl "1" with flowUnits "1" gives Pa, not l/s, and a flowControl other than "3"
        // or "1" with flowUnits "0" falls through to m³/h.
        val units: String = when {
            flowControl == "3" -> {
                context.resources.getString(R.string.UNITS_PERCENT)
            }
            flowControl == "1" -> {
                context.resources.getString(R.string.UNITS_PA)
            }
            flowUnits == "1" -> {
                context.resources.getString(R.string.UNITS_LS)
            }
            else -> {
                context.resources.getString(R.string.UNITS_M3H)
            }
        }
        var updatedVal = value
        // The test compares against the same resource string the first branch returned. For Pa,
        // l/s and m³/h, the value from replaceIfEmpty is shown as read.
        if (units == context.resources.getString(R.string.UNITS_PERCENT)) {
            updatedVal =
                Utility.getPercentFromCubicMeters(value, maximumFlow)
        }

        val title = context.resources.getString(R.string.TXT_EXTRACT_FLOW)

        return ListItem(
            R.string.TXT_EXTRACT_FLOW,
            name = title,
            paramName = "awayextractflow",
            value = updatedVal,
            units = units
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
