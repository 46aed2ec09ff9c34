/*
 * Builds a settings list row for supply pressure. createItem reads the "supplypressure" value from
 * the view model and appends the UNITS_PA string, which is looked up once from the context's
 * resources when the object is built.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoSupplyPressure(private val context: Context) : IListItem {

    val paramName = "supplypressure"
    val id = R.string.TXT_SUPP_PRESURE
    val units = context.resources.getString(R.string.UNITS_PA)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val value = mvm.getValueOf(paramName)

        // The unit is joined straight onto the raw value with no space, so a value of 150 and a
        // unit string "Pa" would show as 150Pa.
        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = "$value$units",
            valueType = "float"
        ).createNoArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
