/*
 * Builds the outdoor humidity row: the raw "outdoorhumidity" value from the view model is mapped
 * by AirQualityControlHelper to a sensor name. That name, rather than the raw value, goes to
 * createListItem as an arrow item with a value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * The context is only passed on to Item and the helper, so it is not kept as a property here.
 */
class AdvancedOutdoorHumidity (context: Context): Item(context), IListItem{
    private val airQualityCtrlHelper = AirQualityControlHelper(context)
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // No units are assigned in this class, since the value shown is a sensor name.
        id = R.string.TXT_OUTDOOR_HUMIDITY
        paramName = "outdoorhumidity"
        val value = mvm.getValueOf(paramName)
        val humiditySensor = airQualityCtrlHelper.getOutdoorHumiditySensorName(value)
        return createListItem(ARROW_TYPE_WITH_VALUE, humiditySensor)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
