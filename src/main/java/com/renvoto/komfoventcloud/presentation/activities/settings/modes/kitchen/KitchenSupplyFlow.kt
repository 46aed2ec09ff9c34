/*
 * Builds the kitchen-mode supply airflow row. It mirrors the extract flow row, but reads
 * "kitchensupplyflow" and scales against "maximumsupplyflow". Units follow "flowcontrol" first and
 * "flowunits" second, and only the percent case changes the number before it reaches the ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class KitchenSupplyFlow(private val context: Context) : IListItem {

    private val id = R.string.TXT_SUPPLY_FLOW
    private val paramName = "kitchensupplyflow"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Used only by the percent conversion below, but fetched on every call.
        val maxSupplyFlow = mvm.getValueOf("maximumsupplyflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        val flow = mvm.getValueOf(paramName).replaceIfEmpty()
        // Flowcontrol "3" means percent and "1" means pascals. Otherwise, flowunits "1" means L/s
        // and anything else means m³/h. When flowcontrol is "1", the flowunits value is ignored.
        val units =
            if (flowControl == "3") {
                context.resources.getString(R.string.UNITS_PERCENT)
            } else {
                if (flowControl == "1"){
                    context.resources.getString(R.string.UNITS_PA)
                }
                else {
                    if (flowUnits == "1"){
                        context.resources.getString(R.string.UNITS_LS)
                    }
                    else {
                        context.resources.getString(R.string.UNITS_M3H)
                    }
                }
            }
        // Example: with flowcontrol "3", the flow and maximumsupplyflow strings go to
        // getPercentFromCubicMeters. With flowcontrol "1", the flow string is shown unchanged next
        // to the Pa units.
        val supplyFlow =
            if (units == context.resources.getString(R.string.UNITS_PERCENT)) {
                Utility.getPercentFromCubicMeters(flow, maxSupplyFlow)
            } else {
                flow
            }
        return ListItem(id = id,
                        name = context.resources.getString(id),
                        paramName = paramName,
                        value = supplyFlow,
                        units = units)
                .createArrowItem()
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

}
