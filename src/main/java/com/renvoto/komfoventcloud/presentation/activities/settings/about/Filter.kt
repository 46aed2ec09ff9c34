/*
 * Builds the "about" row for filter dimensions. It joins the three filter size parameters from the
 * view model into one width x height x length string, then builds the info item from it.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of filter size of AHU
 */
class Filter(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_FILTERS)
        // No parsing or unit is added, so width 500, height 300 and length 48 give "500x300x48".
        // Whatever text each lookup returns is joined as it is.
        value = (
            mvm.getValueOf("filterwidth") + "x" +
            mvm.getValueOf("filterheight") + "x" +
            mvm.getValueOf("filterlength")
        )
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
