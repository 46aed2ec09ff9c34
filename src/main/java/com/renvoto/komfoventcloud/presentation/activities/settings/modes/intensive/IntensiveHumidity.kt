/*
 * Builds the intensive-mode humidity row from the view model's "intensivehumidity" value, passed
 * through unformatted and labelled with the UNITS_RH string.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IntensiveHumidity(private val context: Context) : IListItem {

    private val id: Int = R.string.TXT_HUMIDITY
    private val paramName = "intensivehumidity"
    /**
     * The raw value string goes to the row without replaceIfEmpty or other formatting, and no
     * valueType is given.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(
            id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = mvm.getValueOf(paramName),
            units = context.resources.getString(R.string.UNITS_RH),
        ).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }


}
