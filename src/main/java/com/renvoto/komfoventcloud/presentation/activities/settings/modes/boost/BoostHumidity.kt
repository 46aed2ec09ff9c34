/*
 * Builds the boost mode humidity row. It reads "boosthumidity" from the view model and places it
 * without conversion in an arrow-style ListItem tagged with the UNITS_RH text.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class BoostHumidity(private val context: Context) : IListItem {
    /**
     * Serves as the row id and as the string resource for the row's label.
     */
    private val id: Int = R.string.TXT_HUMIDITY
    private val paramName: String = "boosthumidity"
    override fun createItem(mvm: ParameterListViewModel): ListItem  {

        return ListItem(
            id,
            context.resources.getString(id),
            paramName,
            value = mvm.getValueOf(paramName),
            units = context.resources.getString(R.string.UNITS_RH)
        ).createArrowItem()

    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
