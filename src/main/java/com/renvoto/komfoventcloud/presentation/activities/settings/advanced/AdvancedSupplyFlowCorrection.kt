/*
 * Builds the supply flow correction row: createItem sets the inherited id, parameter name and
 * cubic-metres-per-hour units, then passes the parameter's current view-model value to
 * createListItem as an arrow item with a value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedSupplyFlowCorrection (private val context: Context): Item(context), IListItem{
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_SUPPLY_FLOW_CORRECTION
        // Must precede the getValueOf call below, which uses this field as its key.
        paramName = "supplyflowcorrection"
        units = context.resources.getString(R.string.UNITS_M3H)

        return createListItem(ARROW_TYPE_WITH_VALUE, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
