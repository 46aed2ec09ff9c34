/*
 * Turns the "heatexchanger" parameter into a read-only percent row. The value from the view model
 * is formatted through divideFrom and placed in a ListItem with the localized heat-exchanger
 * label, finished as a no-arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoHeatExchanger(private val context: Context): IListItem {

    val paramName = "heatexchanger"
    val id = R.string.TXT_HEAT_EXCHANGER
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // divideFrom gets 10 and the "%.0f" pattern, which prints no decimal places. The label is
        // resolved from resources on each call, while units was fixed at construction.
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
