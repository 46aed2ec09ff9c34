/*
 * Builds a read-only row for the second air-quality sensor. It works the same way as the
 * first-sensor row but reads "airqualityhumidityb9" and the type parameter
 * "airqualitysensortypeb9". The chosen units and label suffix are written into the mutable fields
 * units and type, so they persist on the instance across createItem calls.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.checkIntOrNoSensor
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoSensor2(private val context: Context) : IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        val value = mvm.getValueOf(paramName).checkIntOrNoSensor()

        // Sensor types 1 and 2 report CO2, type 3 reports humidity
        when (mvm.getValueOf("airqualitysensortypeb9")) {
            "1", "2" -> {
                units = context.resources.getString(R.string.UNITS_PPM)
                type = " CO2"
            }
            "3" -> {
                units = context.resources.getString(R.string.UNITS_PERCENT)
                type = " RH"
            }
        }

        // The unit is appended to the value text. The title combines the resource text, number and
        // type in that order.
        return ListItem(
            id,
            context.resources.getString(id) + number + type,
            paramName,
            value = value + units,
        ).createNoArrowItem()
    }
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

    /**
     * Written only by createItem. It starts empty.
     */
    private var units = ""
    val id = R.string.TXT_SENSOR
    val paramName = "airqualityhumidityb9"
    private val number = " (2)"
    private var type = ""
}
