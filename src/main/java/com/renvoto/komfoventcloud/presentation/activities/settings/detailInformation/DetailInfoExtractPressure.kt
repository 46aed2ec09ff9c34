/*
 * Shows the "extractpressure" parameter as a read-only row. Unlike most of these rows, the
 * pressure unit is joined onto the value text itself rather than passed as a separate unit.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoExtractPressure(private val context: Context): IListItem {
    val paramName = "extractpressure"
    val id = R.string.TXT_EXTRACT_PRESURE
    /**
     * Resolved once at construction and reused by every createItem call.
     */
    val units = context.resources.getString(R.string.UNITS_PA)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // No units argument is passed. The UNITS_PA text is concatenated straight onto the raw
        // value, so "120" becomes "120" followed by that unit in the value field.
        return mvm.getValueOf(paramName).let{ value ->
            ListItem(
                id = id,
                name = context.resources.getString(id),
                paramName = paramName,
                value = value + units
            ).createNoArrowItem()
        }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
