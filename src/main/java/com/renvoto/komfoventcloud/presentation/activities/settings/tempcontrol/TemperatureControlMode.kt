/*
 * Builds the arrow row for the temperature control mode, reading the raw "temperaturecontrol"
 * value from the view model and showing the display name that the helper returns for it.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.tempcontrol

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.helpers.TemperatureControlParamsHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class TemperatureControlMode(private val context: Context): IListItem {

    val id = R.string.TXT_TEMPERATURE_CONTROL_MODE
    val paramName = "temperaturecontrol"

    /**
     * One helper is made per row object from the same context, so the names it returns follow that
     * context's resources.
     */
    private val helper: TemperatureControlParamsHelper = TemperatureControlParamsHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {

        // value is the raw value from the view model. The helper maps it to the
        // display name used as the descriptor.
        val value = mvm.getValueOf(paramName)
        val strVal = helper.getTempCtrlName(value)

        // The row is typed "string" because it shows the mapped name, not the raw number.
        return ListItem(id,
            context.resources.getString(id),
            paramName,
            value = strVal,
            valueType = "string")
            .createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
