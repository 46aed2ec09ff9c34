/*
 * Builds the fireplace mode air temperature row. It reads "fireplacesetpoint", converts it with
 * convertTempToFloatString, and returns an arrow-style ListItem with valueType "float" and the
 * UNITS_C text as its unit.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class FireplaceAirTemperature(private val context: Context) : IListItem {
    /**
     * The resource id doubles as the ListItem id and as the label lookup. The boost air
     * temperature row uses the same resource, so both rows share this id value.
     */
    val id: Int = R.string.TXT_AIR_TEMP
    val paramName: String = "fireplacesetpoint"
    override fun createItem(mvm: ParameterListViewModel) : ListItem {

        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName).convertTempToFloatString(),
            units = context.resources.getString(R.string.UNITS_C),
            valueType = "float",
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
