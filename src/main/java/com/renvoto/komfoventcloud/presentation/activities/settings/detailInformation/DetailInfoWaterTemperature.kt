/*
 * Builds a settings list row for water temperature. createItem reads "watertemperature" from the
 * view model, runs it through convertTempToFloatString, and appends the UNITS_C string held in
 * celsius. The row is marked with valueType "float".
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoWaterTemperature(private val context: Context) : IListItem {

    val paramName = "watertemperature"
    val id = R.string.TXT_WATER_TEMPERATURE
    /**
     * This is looked up once when the object is built, not on each createItem call.
     */
    val celsius = context.resources.getString(R.string.UNITS_C)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val value = mvm.getValueOf(paramName).convertTempToFloatString()

        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = "$value$celsius",
            valueType = "float"
        ).createNoArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
