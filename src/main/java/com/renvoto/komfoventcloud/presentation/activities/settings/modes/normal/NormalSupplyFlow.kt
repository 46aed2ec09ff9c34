/*
 * Builds the normal-mode supply flow row. It follows the same steps as the away supply row but
 * keeps its row id and parameter key in fields. The flow value, control mode, unit setting and
 * maximum supply flow decide the unit string, and the value becomes a share of the maximum only
 * when the percent unit is picked.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class NormalSupplyFlow(private val context: Context) : IListItem {
    /**
     * The title resource doubles as the row id. paramName is both the key read from the view model
     * and the parameter the row carries, so changing it changes both.
     */
    private val id = R.string.TXT_SUPPLY_FLOW
    private val paramName = "normalsupplyflow"
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val maximumFlow = mvm.getValueOf( "maximumsupplyflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        val value = mvm.getValueOf(paramName).replaceIfEmpty()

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
        // The test matches the string the first branch returned. For Pa, l/s and m³/h, the value
        // from replaceIfEmpty is shown as read.
        if (units == context.resources.getString(R.string.UNITS_PERCENT)) {
            updatedVal =
                Utility.getPercentFromCubicMeters(value, maximumFlow)
        }

        val title = context.resources.getString(id)

        return ListItem(
            id,
            name = title,
            paramName = paramName,
            value = updatedVal,
            units = units
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
