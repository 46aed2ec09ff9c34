/*
 * Builds the read-only "about" row for the mobile application version. createItem sets the
 * inherited itemName to a localized label and value to a fixed string, then builds the row with
 * createInfoItem, so this value is never read from the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of version of mobile application
 */
class AppVersion(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_RENVINEX_CONTROL_VERSION)
        // This is a hard-coded literal, so changing the shown version means editing this line
        // rather than any device parameter.
        value = "2.4"
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
