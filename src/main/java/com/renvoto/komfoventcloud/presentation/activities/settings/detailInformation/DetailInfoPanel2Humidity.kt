/*
 * Builds a read-only row for the humidity of panel 2. It mirrors the panel 1 row but reads
 * "panel2humidity" and adds the suffix " (2)". The value passes through convertToHumidity and gets
 * the UNITS_RH string appended to it.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertToHumidity
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoPanel2Humidity(private val context: Context) : IListItem {
    /**
     * The unit is appended to the value text rather than supplied as units. valueType is "float".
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
    val paramName = "panel2humidity"
    val units = context.resources.getString(R.string.UNITS_RH)
    /**
     * The id matches the panel 1 humidity class, so this suffix and paramName are what distinguish
     * the two rows. For example, "T" becomes "T (2)".
     */
    val number = " (2)"
}
