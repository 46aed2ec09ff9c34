/*
 * Builds the fireplace mode extract-flow row. createItem reads the "fireplaceextractflow" setpoint
 * with the shared maximum extract flow, flow control and flow units parameters. It resolves a unit
 * label from control and units, and converts the flow to a percentage of the maximum only when the
 * percent label results. It returns an arrow-style ListItem labelled by the string resource that
 * is also its id.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class FireplaceExtractFlow(private val context: Context) : IListItem {
    private val id: Int = R.string.TXT_EXTRACT_FLOW
    private val paramName: String = "fireplaceextractflow"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The key string "maximumeextractflow" is used exactly as spelled, matching the boost
        // extract-flow row.
        val maxExtractFlow = mvm.getValueOf("maximumeextractflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        // The flow is read before the unit is resolved, since neither step depends on the other.
        // Only this value, not the maximum, goes through replaceIfEmpty.
        val flow = mvm.getValueOf(paramName).replaceIfEmpty()


        // "3" maps to UNITS_PERCENT and "1" to UNITS_PA without consulting flowunits. Other
        // control values defer to flowunits: "1" maps to UNITS_LS and anything else to UNITS_M3H.
        // For example, flowcontrol "3" with flowunits "1" still gives UNITS_PERCENT.
        val unit = if (flowControl == "3") {
            context.resources.getString(R.string.UNITS_PERCENT)
        } else if (flowControl == "1") {
            context.resources.getString(R.string.UNITS_PA)
        } else {
            if (flowUnits == "1") context.resources.getString(R.string.UNITS_LS)
            else context.resources.getString(R.string.UNITS_M3H)
        }

        // In percent mode the flow is shown relative to the maximum flow
        val displayFlow = if (unit == context.resources.getString(R.string.UNITS_PERCENT)) {
            Utility.getPercentFromCubicMeters(flow, maxExtractFlow)
        } else flow

        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = displayFlow,
            units = unit
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
