/*
 * Shows the "extracttemperature" parameter as a read-only row. The value from the view model is
 * converted by convertTempToFloatString, suffixed with the Celsius text, and marked as a float
 * value in a no-arrow ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoExtractTemperature(private val context: Context): IListItem {

    val paramName = "extracttemperature"
    val id = R.string.TXT_EXTRACT_TEMPERATURE
    /**
     * Read once at construction. It is appended to the value text instead of being handed to
     * ListItem as units.
     */
    val celsius = context.resources.getString(R.string.UNITS_C)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The converted value and the Celsius text are joined into one string. No units argument
        // is given, and valueType is set to "float" for whatever reads the ListItem later.
        return mvm.getValueOf(paramName).convertTempToFloatString().let { value ->
            ListItem(
                id = id,
                name = context.resources.getString(id),
                paramName = paramName,
                value = "$value$celsius",
                valueType = "float"
            ).createNoArrowItem()
        }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
