/*
 * Builds the "about" row for the unit's configuration. The value is the part of the "serialfull"
 * parameter before the first "(", and "--" when that parameter has no "(".
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of configuration of AHU
 */
class Configuration(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Splitting on "(" turns "ABC(123)" into ["ABC", "123)"]; SerialNumber does the same split
        // and reads the other half.
        val sn = mvm.getValueOf("serialfull").split("(")
        itemName = context.resources.getString(R.string.TXT_CONFIGURATION)
        // A size of 1 means no "(" was found, so the placeholder is shown instead of the whole raw
        // string.
        value = if (sn.size > 1) sn[0] else "--"
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
