/*
 * Turns the "electricheater" parameter into a read-only percent row. The raw value from the view
 * model goes through divideFrom, then into a ListItem with the localized heater label, finished as
 * a no-arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoElectricHeater(private val context: Context): IListItem {
    val paramName = "electricheater"
    val id = R.string.TXT_ELECTRIC_HEATER
    val units = context.resources.getString(R.string.UNITS_PERCENT)
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // divideFrom receives 10 and "%.0f", a String.format pattern with zero decimal places. The
        // label string is fetched on every call, while units was fixed when the object was
        // constructed.
        return mvm.getValueOf(paramName).divideFrom(10, "%.0f").let { value ->
            ListItem(
                id = id,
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
