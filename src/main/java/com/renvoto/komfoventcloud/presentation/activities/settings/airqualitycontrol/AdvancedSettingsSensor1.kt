/*
 * Builds an arrow row whose value is the name of the sensor type stored under
 * "airqualitysensortypeb8". AirQualityControlHelper turns the stored id into that name. The row's
 * title depends on the controller type, which Utility derives from the "mainmodulefw" value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedSettingsSensor1(val context: Context) : Item(context), IListItem
{
    // Reassigned at the start of every createItem call, so the comparison below always reads the
    // value derived for the current view model.
    private lateinit var controllerType: String
    private val airQualityCtrlHelper = AirQualityControlHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem
    {
        paramName = "airqualitysensortypeb8"
        // Unlike the switch rows, the id here is a plain number rather than a string resource.
        id        = 74

        val sensorTxtString = context.resources.getString(R.string.TXT_SENSOR)
        val fwVersion = mvm.getValueOf("mainmodulefw")
        controllerType = Utility.getControllerType(fwVersion)
        val sensorId = mvm.getValueOf(paramName)
        val sensorName = airQualityCtrlHelper.getSensorName(sensorId)

        // A "C8" controller gets the bare TXT_SENSOR text as its title. Any other returned type
        // gets " 1" appended, which numbers the row against sensor 2.
        return if (controllerType == "C8") {
            createListItem(ARROW_TYPE_WITH_VALUE, sensorTxtString, sensorName)
        } else {
            val titleWithNumber = sensorTxtString + " 1"
            createListItem(ARROW_TYPE_WITH_VALUE, titleWithNumber, sensorName)
        }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String
    {
        TODO("Not yet implemented")
    }
}
