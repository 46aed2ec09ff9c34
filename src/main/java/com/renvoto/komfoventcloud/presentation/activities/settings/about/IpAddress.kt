/*
 * Builds the "about" row for the unit's IP address. It converts the raw "connectionip" parameter
 * to display text with Utility.ipAddressToString before handing it to createInfoItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of IP address of AHU
 */
class IpAddress(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_IP)
        // The conversion is left entirely to Utility, and this row adds no fallback of its own for
        // an empty or malformed parameter.
        value = Utility.ipAddressToString(mvm.getValueOf("connectionip"))
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
