/*
 * Builds a read-only settings-list row for indoor humidity. createItem reads the "indoorhumidity"
 * parameter from the view model and converts it with convertToAbsoluteHumidity. It pairs that
 * value with the UNITS_gM3 string, which is resolved from resources when the object is
 * constructed, so the Context must already have resources at that point.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToAbsoluteHumidity
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoIndoorHumidity(private val context: Context) : IListItem {
    /**
     * The same string resource id serves as both the item id and the source of the title. The unit
     * goes in the separate units argument instead of being appended to value, and
     * createNoArrowItem finishes the row.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem =
        ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName).convertToAbsoluteHumidity(),
            units = units,
        ).createNoArrowItem()

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String,
    ): String {
        TODO("Not yet implemented")
    }

    val paramName = "indoorhumidity"
    val id = R.string.TXT_INDOOR_HUMIDITY
    val units = context.resources.getString(R.string.UNITS_gM3)
}
