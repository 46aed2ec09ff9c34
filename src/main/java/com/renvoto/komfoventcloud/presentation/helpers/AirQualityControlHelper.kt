/*
 * Converts sensor codes from the unit's settings into localized option labels and back, and
 * decides which air-quality controls and units to show. Codes "0" to "3" map to the none, CO2, VOC
 * and RH labels, and outdoor humidity uses "0" to "2" for none and two numbered sensors. Both
 * directions compare against strings read from the same Context resources, and
 * getSensorIndexInList chains the list builder with both converters.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt

/**
 * Labels are read from this Context on every call, so results follow its current configuration.
 */
class AirQualityControlHelper(
    private val context: Context
) {

    /**
     * The first matching branch wins, so the two both-equal checks on b8 and b9 come before the
     * single-flag checks paired with currentSensor 75 or 74, and anything else gets all four
     * labels. Entries keep the order none, CO2, VOC, RH, so positions shift when one is left out.
     * Example: b8 "1", b9 "2", currentSensor 74 skips the first three branches, then matches b8 ==
     * 1 with 74 and returns four labels.
     */
    fun getSensorsList(b8: String, b9: String, currentSensor: Int): ArrayList<String> {
        return if (b8.tryToInt() == 1 && b9.tryToInt() == 1) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b8.tryToInt() == 2 && b9.tryToInt() == 2) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b8.tryToInt() == 1 && currentSensor == 75) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b8.tryToInt() == 1 && currentSensor == 74) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b9.tryToInt() == 1 && currentSensor == 75) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b9.tryToInt() == 1 && currentSensor == 74) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_RH)
            )
        }
        else if (b8.tryToInt() == 2 && currentSensor == 75) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b8.tryToInt() == 2 && currentSensor == 74) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b9.tryToInt() == 2 && currentSensor == 75) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else if (b9.tryToInt() == 2 && currentSensor == 74) {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        } else {
            arrayListOf(
                context.resources.getString(R.string.TXT_NONE),
                context.resources.getString(R.string.TXT_CO2),
                context.resources.getString(R.string.TXT_VOC),
                context.resources.getString(R.string.TXT_RH)
            )
        }
    }

    /**
     * Positions 0, 1 and 2 line up with the codes used by getOutdoorHumiditySensorName and
     * getOutdoorHumiditySensorValue.
     */
    fun getOutdoorHumiditySensorsList(): ArrayList<String> {
        return arrayListOf(
            context.resources.getString(R.string.TXT_NONE),
            context.resources.getString(R.string.TXT_SENSOR) + " 1",
            context.resources.getString(R.string.TXT_SENSOR) + " 2"
        )
    }

    /**
     * Gets the label from getSensorName and the currentSensor number via getSensorValue, then
     * searches the built list. ArrayList.indexOf gives -1 when the label is absent, such as sensor
     * "2" (VOC) against a none, CO2, RH list.
     */
    fun getSensorIndexInList(
        b8: String,
        b9: String,
        sensor: String,
    ): Int {
        return getSensorsList(
            b8 = b8,
            b9 = b9,
            currentSensor = getSensorValue(sensor).tryToInt()
        ).indexOf(getSensorName(sensor))
    }

    /**
     * Any other code gives the none label, so it looks the same as an explicit 0.
     */
    fun getSensorName(value: String): String =
        when (value.tryToInt()) {
            0 -> context.resources.getString(R.string.TXT_NONE)
            1 -> context.resources.getString(R.string.TXT_CO2)
            2 -> context.resources.getString(R.string.TXT_VOC)
            3 -> context.resources.getString(R.string.TXT_RH)
            else -> context.resources.getString(R.string.TXT_NONE)
        }

    /**
     * Unlike getSensorName, unknown codes give an empty string instead of the none label.
     */
    fun getOutdoorHumiditySensorName(value: String): String =
        when (value.tryToInt()) {
            0 -> context.resources.getString(R.string.TXT_NONE)
            1 -> context.resources.getString(R.string.TXT_SENSOR) + " 1"
            2 -> context.resources.getString(R.string.TXT_SENSOR) + " 2"
            else -> ""
        }

    /**
     * Unknown names map to "".
     */
    fun getOutdoorHumiditySensorValue(name: String): String =
        when (name) {
            context.resources.getString(R.string.TXT_NONE) -> "0"
            context.resources.getString(R.string.TXT_SENSOR) + " 1" -> "1"
            context.resources.getString(R.string.TXT_SENSOR) + " 2" -> "2"
            else -> ""
        }

    /**
     * Inverse of getSensorName; text matching none of the four labels gives "-1".
     */
    fun getSensorValue(name: String): String =
        when (name) {
            context.resources.getString(R.string.TXT_NONE) -> "0"
            context.resources.getString(R.string.TXT_CO2) -> "1"
            context.resources.getString(R.string.TXT_VOC) -> "2"
            context.resources.getString(R.string.TXT_RH) -> "3"
            else -> "-1"
        }

    /**
     * Exact string match: both sensors must be "3", the RH code in getSensorValue, and every
     * controller type except "C8" passes.
     */
    fun isOutDoorHumidityVisible(
        sensor1: String,
        sensor2: String,
        controllerType: String
    ): Boolean =
        sensor1 == "3" && sensor2 == "3" && controllerType != "C8"

    /**
     * True when either sensor is "1" or "2", the CO2 and VOC codes; two sensors from "0" and "3"
     * give false.
     */
    fun isImpurityControlVisible(sensor1: String, sensor2: String): Boolean =
        !(sensor1 != "1" && sensor2 != "1" && sensor1 != "2" && sensor2 != "2")

    /**
     * The VOC code 2 is checked first, so sensors "1" and "2" together give percent, not ppm; with
     * neither code the result is empty.
     */
    fun getAirQualityUnits(sensor1: String, sensor2: String): String =
        if (sensor1.tryToInt() == 2 || sensor2.tryToInt() == 2) {
            context.resources.getString(R.string.UNITS_PERCENT)
        } else if (sensor1.tryToInt() == 1 || sensor2.tryToInt() == 1) {
            context.resources.getString(R.string.UNITS_PPM)
        } else
            ""


}
