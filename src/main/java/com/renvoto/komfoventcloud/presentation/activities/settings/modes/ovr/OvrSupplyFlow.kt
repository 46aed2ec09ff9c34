/*
 * Builds the settings row for the override supply airflow, with units chosen from the unit's flow
 * settings. createItem reads the override value along with "maximumsupplyflow", "flowcontrol" and
 * "flowunits". It picks percent, Pa, l/s or m³/h as the units, and for percent it converts the
 * value against the maximum supply flow before building an arrow row.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OvrSupplyFlow(private val context: Context) : IListItem {
    private val id = R.string.TXT_SUPPLY_FLOW
    private val paramName = "overridesupplyflow"
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val maxFlow = mvm.getValueOf("maximumsupplyflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        // replaceIfEmpty runs before any conversion, so an empty reading is substituted first.
        var value = mvm.getValueOf(paramName).replaceIfEmpty()
        // Units follow the flow control mode, otherwise the selected flow units
        val units: String
        // Example: flowControl "3" gives percent and "1" gives Pa. Any other value falls through
        // to flowUnits, where "1" gives l/s and anything else gives m³/h.
        if(flowControl == "3")
            units = context.resources.getString(R.string.UNITS_PERCENT)
        else if (flowControl == "1")
            units = context.resources.getString(R.string.UNITS_PA)
        else
            if(flowUnits == "1") units = context.resources.getString(R.string.UNITS_LS)
            else units = context.resources.getString(R.string.UNITS_M3H)

        // This is true exactly when the flowControl "3" branch ran. Only then is the value
        // rescaled with getPercentFromCubicMeters using maxFlow.
        if(units == context.resources.getString(R.string.UNITS_PERCENT))
            value = Utility.getPercentFromCubicMeters(value, maxFlow = maxFlow)

        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = value,
            units = units).createArrowItem()
    }
    
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
