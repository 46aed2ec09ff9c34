/*
 * Supplies the about-device entry of the settings overview as an arrow-type list row. createItem
 * ignores the view model and builds the row only from the string resource id and the row type.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.overview

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class OverviewAbout (context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_ABOUT_DEVICE

        return createListItem(ARROW_TYPE);
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
