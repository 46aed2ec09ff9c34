/*
 * Builds the normal-mode extract airflow row, with units picked from the "flowcontrol" and
 * "flowunits" parameters. Only when flow control is "3" is the stored "normalextractflow" value
 * rescaled, as a percentage of "maximumeextractflow", through Utility.getPercentFromCubicMeters.
 * In all other cases it is shown as returned by replaceIfEmpty.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.models.ListItem

class NormalExtractFlow(private val context: Context) : IListItem {

    private val id = R.string.TXT_EXTRACT_FLOW
    private val paramName = "normalextractflow"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val maxExtractFlow = mvm.getValueOf("maximumeextractflow")
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        val flow = mvm.getValueOf(paramName).replaceIfEmpty()
        // Flowcontrol is checked first: "3" selects percent and "1" selects pascals. Any other
        // value, including an empty string, defers to flowunits, where "1" selects L/s and
        // everything else selects m³/h. For example, flowcontrol "0" with flowunits "1" labels the
        // raw value in L/s.
        var units = if (flowControl == "3") {
            context.resources.getString(R.string.UNITS_PERCENT)
        }
        else if (flowControl == "1"){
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
        // The percent test compares the chosen units text with the percent resource, so it holds
        // exactly when the flowcontrol "3" branch produced the units.
        val extractFlow = if (units == context.resources.getString(R.string.UNITS_PERCENT)) {
            Utility.getPercentFromCubicMeters(flow, maxExtractFlow)
        }
        else {
            flow
        }
        return ListItem(id = id,
                        name = context.resources.getString(id),
                        paramName = paramName,
                        value = extractFlow,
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
