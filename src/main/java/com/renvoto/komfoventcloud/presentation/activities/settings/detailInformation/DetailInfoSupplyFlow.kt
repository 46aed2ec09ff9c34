/*
 * Builds a read-only row for the current supply flow. The "currentsupplyflow" value from the view
 * model is shown as returned, with no conversion. It appears next to the UNITS_M3H string, which
 * is given as a separate units argument.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoSupplyFlow(private val context: Context) : IListItem {
    /**
     * There is no formatting step here, so the number's format is exactly what getValueOf returns.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem =
        ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName),
            units = units,
        ).createNoArrowItem()

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String,
    ): String {
        TODO("Not yet implemented")
    }

    val paramName = "currentsupplyflow"
    val id = R.string.TXT_SUPPLY_FLOW
    val units = context.resources.getString(R.string.UNITS_M3H)
}
