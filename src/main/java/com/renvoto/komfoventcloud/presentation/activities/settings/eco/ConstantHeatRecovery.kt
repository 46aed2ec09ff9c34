/*
 * Supplies the switch row for constant heat recovery. createItem builds it through the inherited
 * createListItem, using SWITCH_TYPE and the current "constantheatrecovery" value from the view
 * model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.eco

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ConstantHeatRecovery(context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // id and paramName are inherited and are set again on every call. paramName must be
        // assigned before getValueOf reads it on the line below.
        id = R.string.TXT_CONSTANT_HEAT_RECOVERY
        paramName = "constantheatrecovery"
        return createListItem(type = SWITCH_TYPE, value = mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        // A null, empty or whitespace-only entry such as "  " keeps currentValue. Any other text
        // is returned unchanged.
        return if (!newValue.isNullOrBlank()) newValue else currentValue
    }
}
