/*
 * Builds a read-only percent row for the "filtersimupurity" parameter under the
 * TXT_FILTER_CLOGGING label. The value from the view model is passed through checkIntInRange and
 * wrapped in a no-arrow ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.checkIntInRange
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoFilterImpurity(private val context: Context): IListItem {
    /**
     * This key is passed to getValueOf exactly as written, so the lookup depends on the spelling
     * matching the view model's parameter name.
     */
    val paramName = "filtersimupurity"
    val id = R.string.TXT_FILTER_CLOGGING
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The result of checkIntInRange becomes the row value, and the percent unit is passed
        // separately.
        return mvm.getValueOf(paramName).checkIntInRange()
            .let { value ->
                ListItem(
                    id,
                    paramName = paramName,
                    name = context.resources.getString(id),
                    value = value,
                    units = units
                ).createNoArrowItem()
            }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
