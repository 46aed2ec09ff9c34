/*
 * Builds the arrow row for the system flow units, turning the raw "flowunits" value from the view
 * model into a unit label.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.settings

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class SystemFlowUnit(private val context: Context): IListItem {

    val id = R.string.TXT_FLOW_UNITS
    val paramName = "flowunits"

    override fun createItem(mvm:ParameterListViewModel): ListItem {

        val value = mvm.getValueOf(paramName)

        // Only the exact string "0" selects the m3/h label; any other value, for example "1",
        // shows the L/s label.
        val strVal: String = if (value == "0"){
            context.resources.getString(R.string.UNITS_M3H)
        } else {
            context.resources.getString(R.string.UNITS_LS)
        }

        // The title uses the same resource as id.
        return ListItem(id,
            context.resources.getString(R.string.TXT_FLOW_UNITS),
            paramName,
            value = strVal,
            valueType = "string")
            .createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
