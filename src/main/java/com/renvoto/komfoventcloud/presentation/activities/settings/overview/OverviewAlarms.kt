/*
 * Supplies the alarms entry of the settings overview as an arrow-type list row. The view model is
 * not read, and the string resource id set just before createListItem is the only thing that
 * differs from the other overview entries.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.overview

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OverviewAlarms (context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_ALARMS

        return createListItem(ARROW_TYPE);
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
