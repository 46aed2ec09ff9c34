/*
 * Supplies the detailed-information entry of the settings overview as an arrow-type row.
 * createItem stores the string resource id in the inherited id field, then builds the row. The
 * view model argument goes unread.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.overview

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OverviewDetail (val context: Context): Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_DETAILED_INFORMATION

        return createListItem(ARROW_TYPE);
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
