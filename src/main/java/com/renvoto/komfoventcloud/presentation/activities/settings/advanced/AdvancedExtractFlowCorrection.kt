/*
 * Builds the extract flow correction row: createItem sets the inherited parameter name, id and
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

class AdvancedExtractFlowCorrection (val context: Context): Item(context), IListItem{
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // paramName must be set before the lookup below, since that same field is the key passed
        // to getValueOf.
        paramName = "extractflowcorrection"
        id = R.string.TXT_EXTRACT_FLOW_CORRECTION
        units = context.resources.getString(R.string.UNITS_M3H)

        return createListItem(ARROW_TYPE_WITH_VALUE, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
