/*
 * Builds an arrow row with a value for the humidity setpoint, shown in relative-humidity units and
 * reduced to its integer text form.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.auto

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AutoAirHumidity(private val context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_AIR_HUMIDITY
        paramName = "humiditysetpoint"
        // The units are looked up from resources on every createItem call and kept in the
        // inherited field.
        units = context.resources.getString(R.string.UNITS_RH)

        // tryToInt turns the raw setpoint string into its integer form, which is then turned back
        // into text for display.
        return this.createListItem(
            ARROW_TYPE_WITH_VALUE,
            mvm.getValueOf(paramName).tryToInt().toString()
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
