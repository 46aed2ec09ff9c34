/*
 * Builds an on/off switch row for icing protection from the defrostprotection parameter, passing
 * its value through with no conversion.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ControlSequenceIcingProtection(context: Context) : Item(context), IListItem {


    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_ICING_PROTECTION
        paramName = "defrostprotection"

        // paramName is assigned above before it serves as the key for getValueOf, so the order of
        // these steps matters.
        return this.createListItem(
            SWITCH_TYPE,
            mvm.getValueOf(paramName),
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
