/*
 * Builds a read-only row for the humidity of panel 1. The title is the TXT_PANEL_HUM text followed
 * by the suffix " (1)". The value is "panel1humidity" passed through convertToHumidity, with the
 * UNITS_RH string appended to it.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToHumidity
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoPanel1Humidity(private val context: Context) : IListItem {
    /**
     * Name, value and valueType are passed by name, so the argument order does not matter here.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem =
        ListItem(
            id = id,
            name = context.resources.getString(id) + number,
            paramName = paramName,
            value = mvm.getValueOf(paramName).convertToHumidity() + units,
            valueType = "float",
        ).createNoArrowItem()

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String,
    ): String {
        TODO("Not yet implemented")
    }

    val id = R.string.TXT_PANEL_HUM
    val paramName = "panel1humidity"
    val units = context.resources.getString(R.string.UNITS_RH)
    /**
     * The panel 2 humidity class uses the same resource id for title and item id, so this suffix
     * and paramName are what tell the two rows apart. For example, a title text "T" becomes "T
     * (1)".
     */
    val number = " (1)"
}
