/*
 * Builds an arrow row for sensor 2. Its value is the name AirQualityControlHelper gives to the id
 * stored under "airqualitysensortypeb9", and its title is the TXT_SENSOR text with " 2" appended.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedSettingsSensor2(private val context: Context) : Item(context), IListItem {

    private val airQualityCtrlHelper = AirQualityControlHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {

        paramName = "airqualitysensortypeb9"
        id = 75
        // Unlike the sensor 1 row, this one also sets valueType on the inherited Item state.
        valueType = "decimal"

        val sensorId = mvm.getValueOf(paramName)
        val sensorTxtString = context.resources.getString(R.string.TXT_SENSOR)

        val sensorName = airQualityCtrlHelper.getSensorName(sensorId)

        // The number is appended whatever the controller type; no firmware lookup is made here.
        val titleWithNumber = "$sensorTxtString 2"

        return createListItem(ARROW_TYPE_WITH_VALUE, titleWithNumber, sensorName)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
