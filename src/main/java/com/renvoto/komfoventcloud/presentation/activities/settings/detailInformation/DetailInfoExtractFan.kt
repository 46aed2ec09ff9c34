/*
 * Shows the "currentextractfanintensivity" parameter as a read-only percent row. The value from
 * the view model is formatted by divideFrom and placed in a ListItem with the localized
 * exhaust-fan label, finished as a no-arrow item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoExtractFan(private val context: Context): IListItem {
    val paramName = "currentextractfanintensivity"
    val id = R.string.TXT_EXHAUST_FAN
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The arguments are divisor 10 and "%.0f", which in String.format prints the number
        // without decimals. Units go in a separate argument rather than into the value text.
        return mvm.getValueOf(paramName).divideFrom(10, "%.0f").let { value ->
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
