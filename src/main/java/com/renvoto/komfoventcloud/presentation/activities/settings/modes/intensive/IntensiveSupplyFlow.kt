/*
 * Builds the intensive-mode supply flow row, following the extract flow row but reading
 * "intensivesupplyflow" and "maximumsupplyflow". The shared "flowcontrol" and "flowunits" settings
 * choose the unit string. Only when that unit is the percent string is the setpoint converted
 * through Utility.getPercentFromCubicMeters, with the maximum as its second argument.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IntensiveSupplyFlow(private val context: Context) : IListItem {

    private val id: Int = R.string.TXT_SUPPLY_FLOW
    private val paramName = "intensivesupplyflow"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val max = mvm.getValueOf("maximumsupplyflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")

        // replaceIfEmpty runs before the unit check, so the percent conversion and the plain
        // display both see the same adjusted string.
        val value = mvm.getValueOf(paramName).replaceIfEmpty()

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

        // This branch is reached only for flowcontrol "3". For example, flowcontrol "1" yields the
        // UNITS_PA string, and the setpoint is shown unconverted even though max was still read.
        val correctValue: String = if (unit == context.resources.getString(R.string.UNITS_PERCENT))
            Utility.getPercentFromCubicMeters(value, max)
        else
            value


        return ListItem(
                id = id,
                name = context.resources.getString(id),
                paramName = paramName,
                value = correctValue,
                units =  unit
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
