/*
 * Shows the "currentextractflow" parameter as a read-only row using the UNITS_M3H string. The
 * value from the view model is placed in a no-arrow ListItem together with the localized
 * extract-flow label.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoExtractFlow(private val context: Context): IListItem {
    val paramName = "currentextractflow"
    val id = R.string.TXT_EXTRACT_FLOW
    val units = context.resources.getString(R.string.UNITS_M3H)
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // Unlike the percent rows, the value from getValueOf is passed on as it is, with no range
        // check, scaling or formatting applied here.
        return mvm.getValueOf(paramName).let{ value ->
            ListItem(
                id = id,
                name = context.resources.getString(id),
                paramName = paramName,
                value = value,
                units = units
            ).createNoArrowItem()
        }
    }
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
