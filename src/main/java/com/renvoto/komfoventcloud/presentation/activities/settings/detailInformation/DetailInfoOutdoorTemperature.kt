/*
 * Builds a read-only list row for the outdoor temperature. createItem looks up "outdoortemp" in
 * the view model, formats it with convertTempToFloatString and appends the UNITS_C string. That
 * string is read from resources once, at construction, so the Context must already have resources
 * then.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoOutdoorTemperature(private val context: Context): IListItem {
    /**
     * Unlike the humidity rows that pass a units argument, this row joins the unit onto the value
     * text and passes no units argument. It marks valueType as "float".
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName).convertTempToFloatString() + celsius,
            valueType = "float",
        ).createNoArrowItem()
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

    val paramName = "outdoortemp"
    val id = R.string.TXT_OUTDOOR_TEMPERATURE
    val celsius = context.resources.getString(R.string.UNITS_C)
}
