/*
 * Shows the "dxunitlevel" parameter as a percent row in the detail list. The value is read from
 * the view model and formatted through divideFrom, and a negative reading is relabelled as cooling
 * instead of showing a minus sign.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoDxUnit(private val context: Context): IListItem {

    val paramName = "dxunitlevel"
    val id = R.string.TXT_DX_UNIT
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // divideFrom gets divisor 10 and the String.format pattern "%.0f", which prints no decimal
        // places. If the resulting text contains a minus sign, every "-" is removed and the
        // localized cooling text is appended, so "-35" becomes "35" followed by that text, still
        // paired with the percent unit.
        return mvm.getValueOf(paramName).divideFrom(10, "%.0f").let { value ->
            ListItem(
                id = id,
                name = context.resources.getString(id),
                paramName = paramName,
                value = if (value.contains("-")) value.replace("-", "") + context.resources.getString(R.string.TXT_COOLING) else value,
                units = units
            ).createNoArrowItem()
        }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
