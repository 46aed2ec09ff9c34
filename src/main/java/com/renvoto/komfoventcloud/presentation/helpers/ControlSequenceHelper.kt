/*
 * Translates the controller's numeric string codes for heating and cooling stages and external
 * coil types into localized labels, and back again, so that pickers can show them. It also builds
 * the option lists for those pickers and decides whether the coil type and dehumidify settings
 * should be shown. Stage codes "0" to "3" map both ways through getStageName and getStageValue.
 * Reverse lookups compare against resource strings, so they only match labels produced under the
 * current locale.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context

import com.renvoto.komfoventcloud.R

class ControlSequenceHelper(private val context: Context) {
    /**
     * The list always starts with the None label, and None stays available however many slots use
     * it. Each of stages 1 to 3 is added only if no slot already holds it. For example, stage1="2"
     * with the others "0" gives None, External coil and External DX unit.
     */
    fun getStageList(stage1: String, stage2: String, stage3: String): ArrayList<String> {
        val list = arrayListOf(getStageName("0"))

        if (!(stage2 == "1" || stage3 == "1" || stage1 == "1"))
            list.add(getStageName("1"))
        if (!(stage2 == "2" || stage3 == "2" || stage1 == "2"))
            list.add(getStageName("2"))
        if (!(stage2 == "3" || stage3 == "3" || stage1 == "3"))
            list.add(getStageName("3"))

        return list
    }

    /**
     * The list positions match the codes in getExternalCoilName: hot water is 0, cold water is 1
     * and Auto is 2. C8 controllers simply lose the Auto entry at index 2.
     */
    fun getExternalCoilTypeList(controllerType: String): ArrayList<String> {
        val list = if (controllerType == "C8") {
            arrayListOf(
                context.resources.getString(R.string.TXT_HOT_WATER),
                context.resources.getString(R.string.TXT_COLD_WATER)
            )
        } else {
            arrayListOf(
                context.resources.getString(R.string.TXT_HOT_WATER),
                context.resources.getString(R.string.TXT_COLD_WATER),
                context.resources.getString(R.string.TXT_AUTO)
            )
        }

        return list
    }

    fun getStageName(value: String): String =
        when (value) {
            "0" -> context.resources.getString(R.string.TXT_NONE)
            "1" -> context.resources.getString(R.string.TXT_EXTERNAL_COIL)
            "2" -> context.resources.getString(R.string.TXT_ELECTRIC_HEATER)
            "3" -> context.resources.getString(R.string.TXT_EXTERNAL_DX_UNIT)
            else -> ""
        }

    /**
     * This is the inverse of getStageName, matched by label text. Any unrecognized label falls
     * back to "0" (None) rather than to an empty string.
     */
    fun getStageValue(name: String): String {
        return when (name) {
            context.resources.getString(R.string.TXT_NONE) -> "0"
            context.resources.getString(R.string.TXT_EXTERNAL_COIL) -> "1"
            context.resources.getString(R.string.TXT_ELECTRIC_HEATER) -> "2"
            context.resources.getString(R.string.TXT_EXTERNAL_DX_UNIT) -> "3"
            else -> "0"
        }
    }

    fun isExternalCoilTypeVisible(stage1: String, stage2: String, stage3: String): Boolean {
        return stage1 == "1" || stage2 == "1" || stage3 == "1"
    }

    /**
     * A DX unit in any slot shows the dehumidify option whatever the coil type. Otherwise an
     * external coil shows it only when coilType is "1", which getExternalCoilName labels cold
     * water. For example, stage1="1" with coilType="0" gives false.
     */
    fun isDehumidifyFunctionVisible(stage1: String, stage2: String, stage3: String, coilType: String): Boolean {
        return when {
            stage1 == "3" || stage2 == "3" || stage3 == "3" -> true
            stage1 == "1" || stage2 == "1" || stage3 == "1" -> coilType == "1"
            else -> false
        }
    }

    /**
     * The value "255" is read the same way by getRoomHumiditySetPoint, which shows the Auto label
     * in place of a number, and by getIndoorHumidityUnits, which then drops the percent unit.
     */
    fun isIndoorHumidityAutoEnabled(state: String): Boolean {
        return state == "255"
    }

    fun getRoomHumiditySetPoint(state: String): String {
        return if (state == "255") context.resources.getString(R.string.TXT_AUTO) else state
    }

    fun getIndoorHumidityUnits(state: String): String {
        return if (isIndoorHumidityAutoEnabled(state)) "" else context.getString(R.string.UNITS_PERCENT)
    }

    fun getExternalCoilName(value: String): String =
        when (value) {
            "0" -> context.resources.getString(R.string.TXT_HOT_WATER)
            "1" -> context.resources.getString(R.string.TXT_COLD_WATER)
            "2" -> context.resources.getString(R.string.TXT_AUTO)
            else -> ""
        }
}
