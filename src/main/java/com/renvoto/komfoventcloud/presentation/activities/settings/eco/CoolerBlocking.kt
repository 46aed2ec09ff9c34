/*
 * Supplies the switch row for cooler blocking. createItem builds it through the inherited
 * createListItem, using SWITCH_TYPE and the current "coolingenable" value from the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.eco

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class CoolerBlocking(context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // These inherited properties are set on each call. paramName must be assigned before
        // getValueOf reads it below.
        id = R.string.TXT_COOLER_BLOCK
        paramName = "coolingenable"
        return createListItem(type = SWITCH_TYPE, value = mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        // A null, empty or whitespace-only entry keeps currentValue. Any other text is returned
        // unchanged.
        return if (!newValue.isNullOrBlank()) newValue else currentValue
    }
}
