/*
 * Builds a read-only row for the temperature of panel 2. It reads "panel2temperature", formats it
 * with convertTempToFloatString and appends the UNITS_C string. The title is the TXT_PANEL_TEMP
 * text plus " (2)".
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoPanel2Temperature(private val context: Context): IListItem {

    /**
     * The unit is appended to the value text rather than passed as units, and valueType is
     * "float".
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem =
        ListItem(
            id = id,
            name = context.resources.getString(id) + number,
            paramName = paramName,
            value = mvm.getValueOf(paramName).convertTempToFloatString() + celsius,
            valueType = "float",
        ).createNoArrowItem()

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

    val id = R.string.TXT_PANEL_TEMP
    val paramName = "panel2temperature"
    val celsius = context.resources.getString(R.string.UNITS_C)
    /**
     * The panel 1 temperature class has the same resource id, so this suffix and paramName
     * separate the rows. A title "T" becomes "T (2)".
     */
    val number = " (2)"

}
