/*
 * Builds a read-only row for the current supply fan level. createItem reads
 * "currentsupplyfanintensivity" and hands it to divideFrom with 10 and the pattern "%.0f". It
 * supplies the UNITS_PERCENT string as a separate units argument, resolved once when the object is
 * constructed.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoSupplyFan(private val context: Context) : IListItem {
    /**
     * As a Java format pattern, "%.0f" prints no decimal places. The displayed number therefore
     * has no fractional part.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem =
        ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName).divideFrom(10, "%.0f"),
            units = units,
        ).createNoArrowItem()

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String,
    ): String {
        TODO("Not yet implemented")
    }

    val paramName = "currentsupplyfanintensivity"
    val id = R.string.TXT_SUPPLY_FAN
    val units = context.resources.getString(R.string.UNITS_PERCENT)
}
