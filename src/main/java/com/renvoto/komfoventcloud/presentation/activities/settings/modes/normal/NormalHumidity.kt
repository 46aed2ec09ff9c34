/*
 * Builds the normal-mode humidity row from the "normalhumidity" parameter. Unlike the temperature
 * and flow rows, the value read from the view model goes into ListItem without formatting,
 * empty-value replacement or conversion. It is labelled with relative-humidity units.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class NormalHumidity(private val context: Context) : IListItem {

    private val id = R.string.TXT_HUMIDITY
    private val paramName = "normalhumidity"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id = id,
                        name = context.resources.getString(id),
                        paramName = paramName,
                        value = mvm.getValueOf(paramName),
                        units = context.resources.getString(R.string.UNITS_RH))
                .createArrowItem()
    }

    override fun resolveFormatOfNewValue(
        newValue: String,
        currentValue: String
    ): String {
        TODO("Not yet implemented")
    }

}
