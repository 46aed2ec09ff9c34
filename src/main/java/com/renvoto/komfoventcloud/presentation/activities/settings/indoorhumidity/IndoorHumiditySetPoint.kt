/*
 * Builds the indoor humidity setpoint row, an arrow-style item showing the current roomhumidity
 * value in percent.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.indoorhumidity

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class IndoorHumiditySetPoint(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // This id is a string resource id, not a parameter id. roomhumidity is shared with the
        // auto switch, so the value shown here is also the one that switch writes.
        id = R.string.TXT_SETPOINT
        paramName = "roomhumidity"
        units = context.resources.getString(R.string.UNITS_PERCENT)
        return createListItem(ARROW_TYPE_WITH_VALUE, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
