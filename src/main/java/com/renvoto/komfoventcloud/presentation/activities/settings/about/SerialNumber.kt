/*
 * Builds the "about" row for the serial number, taken from the text inside the parentheses of the
 * "serialfull" parameter. Its split mirrors Configuration, which shows the part before the
 * parentheses.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of serial number of AHU
 */
class SerialNumber(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val sn = mvm.getValueOf("serialfull").split("(")
        itemName = context.resources.getString(R.string.TXT_SN)
        // For "ABC(123)", sn[1] is "123)", and removing ")" gives "123". With no "(" the row shows
        // "--", and with a second "(" only the text between the first two is kept.
        value = if (sn.size > 1) sn[1].replace(")","") else "--"
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
