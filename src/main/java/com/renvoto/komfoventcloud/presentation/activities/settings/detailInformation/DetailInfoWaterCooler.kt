/*
 * Builds a settings list row for the water cooler. createItem reads "watercooler" from the view
 * model and hands it to divideFrom with 10 and the "%.0f" pattern. Unlike the pressure and
 * temperature rows, the UNITS_PERCENT string is passed in the units argument instead of being
 * joined onto the value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoWaterCooler(private val context: Context) : IListItem {

    val paramName = "watercooler"
    val id = R.string.TXT_WATER_COOLER
    /**
     * This is resolved once at construction, so this instance keeps the same text for its whole
     * life.
     */
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val value = mvm.getValueOf(paramName).divideFrom(10, "%.0f")

        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = value,
            units = units
        ).createNoArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
