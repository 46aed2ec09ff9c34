/*
 * Turns raw values of a device's parameter list into display text, looks up parameters by id, and
 * titles each menu list, all through the Android resources of the Context it is given. When an
 * item is edited, resolveValueFormatAfterItChanged picks a formatter by the item's id, which is
 * compared against string resource ids and a few raw integers. Most name lookups go to four helper
 * objects built once per instance. The id list behind isNeedToUpdateCompleteItemList marks which
 * edits need the whole list rebuilt rather than one row.
 */
package com.renvoto.komfoventcloud.presentation.activities.helpers

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ABOUT_DEVICE_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ACTUAL_ALARMS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ADVANCED_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_AIR_QUALITY_CONTROL_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ALARMS_HISTORY_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ALARMS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_AUTO_AIR_QUALITY_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_AWAY_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_BOOST_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_CONTROL_SEQUENCE_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_DETAILED_INFORMATION_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ECO_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_EFFICIENCY_AND_CONSUMPTION_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ENERGY_COUNTER_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_FIREPLACE_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_FLOW_CONTROL_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_HOLIDAYS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_INDOOR_HUMIDITY_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_INTENSIVE_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_KITCHEN_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_NORMAL_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OPERATING_COUNTERS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OVERVIEW_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OVR_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_TEMPERATURE_CONTROL_ID
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.MinSupplyAirTemperature
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.extensions.flowUnitsValueToResourceId
import com.renvoto.komfoventcloud.presentation.extensions.ovrModeToResourceId
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.helpers.FlowControlParametersHelper
import com.renvoto.komfoventcloud.presentation.helpers.TemperatureControlParamsHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * One Context backs every string lookup here and is handed to each helper, so all text follows
 * that context's locale and resources.
 */
class ParametersListHelper (private val context: Context) {
    /**
     * The four helpers are created eagerly with this class and reused on every call, so a mode or
     * sensor name is resolved without building a helper per edit.
     */
    private val temperatureCtrlHelper = TemperatureControlParamsHelper(context)
    private val flowControlParametersHelper = FlowControlParametersHelper(context)
    private val airQualityCtrlHelper = AirQualityControlHelper(context)
    private val controlSequenceHelper = ControlSequenceHelper(context)

    /**
     * Returns the text to show for an item after an edit. The branch is chosen by item.id alone.
     * Several branches fall back to currentValue when newValue is blank. The ovr mode, date and
     * flow units branches always use newValue. Unmatched ids return newValue unchanged.
     */
    fun resolveValueFormatAfterItChanged(currentValue: String, newValue: String, item: ListItem, maxFlow: String): String =
        when (item.id){
            // newValue is mapped to a string resource id first, so an unmapped value depends on
            // what ovrModeToResourceId returns for it.
            R.string.TXT_ACT_BY_CONTACT ->
                context.resources.getString(newValue.ovrModeToResourceId()) //act. by contact
            R.string.TXT_EXTRACT_FLOW -> {
                // A percent conversion happens only when the item's units text equals the
                // localized percent string. Any other units, such as a flow unit, keep newValue as
                // typed.
                if (item.units == context.resources.getString(R.string.UNITS_PERCENT)) { //extract air flow
                    Utility.getPercentFromCubicMeters(newValue, maxFlow)
                } else {
                    newValue
                }
            }
            R.string.TXT_SUPPLY_FLOW -> {
                if (item.units == context.resources.getString(R.string.UNITS_PERCENT)) { //supply air flow
                    // Unlike the extract branch, maxFlow passes through replaceIfEmpty before the
                    // percent is computed.
                    Utility.getPercentFromCubicMeters(newValue, maxFlow.replaceIfEmpty())
                } else {
                    newValue
                }
            }
            // A blank entry keeps the value already shown, so clearing the field does not blank
            // the row. The extract correction branch below follows the same rule.
            R.string.TXT_SUPPLY_FLOW_CORRECTION -> //supply air flow correction
                if (newValue.isBlank()) currentValue else newValue
            R.string.TXT_EXTRACT_FLOW_CORRECTION ->  //extract air flow correction
                if (newValue.isBlank()) currentValue else newValue
            // Both paths map a stored value to a mode name, so the row shows a name rather than a
            // raw number whether or not the user typed something.
            R.string.TXT_TEMPERATURE_CONTROL_MODE ->  //temperature Ctrl
                if (newValue.isBlank()) temperatureCtrlHelper.getTempCtrlName(currentValue) else temperatureCtrlHelper.getTempCtrlName(newValue)
            // newValue is converted to a Long and formatted with the yyyy/MM/dd pattern. Unlike
            // the name branches, there is no fallback to currentValue when it is blank.
            R.string.TXT_FROM -> //date from
                Utility.getGMTTimeString("yyyy/MM/dd", newValue.convertToLong())
            R.string.TXT_TILL ->  //date till
                Utility.getGMTTimeString("yyyy/MM/dd", newValue.convertToLong())
            R.string.TXT_FLOW_UNITS -> //flow units
                context.resources.getString(newValue.flowUnitsValueToResourceId())
            R.string.TXT_EXTERNAL_COIL_TYPE ->  //external coil type
                if (newValue.isBlank()) controlSequenceHelper.getExternalCoilName(currentValue) else controlSequenceHelper.getExternalCoilName(newValue)
            R.string.TXT_FLOW_CONTROL_MODE -> //flow control mode
                if (newValue.isBlank()) flowControlParametersHelper.getFlowControlName(currentValue) else flowControlParametersHelper.getFlowControlName(newValue)
            R.string.TXT_OUTDOOR_HUMIDITY -> //outdoor humidity sensor
                if (newValue.isBlank()) airQualityCtrlHelper.getOutdoorHumiditySensorName(currentValue) else airQualityCtrlHelper.getOutdoorHumiditySensorName(newValue)
            // These cases match raw integer ids rather than R.string constants, so they only hit
            // if list items carry exactly these numbers as their id.
            79 -> //control sequence stage
                if (newValue.isBlank()) controlSequenceHelper.getStageName(currentValue) else controlSequenceHelper.getStageName(newValue)
            80 -> //control sequence stage
                if (newValue.isBlank()) controlSequenceHelper.getStageName(currentValue) else controlSequenceHelper.getStageName(newValue)
            81 -> //control sequence stage
                if (newValue.isBlank()) controlSequenceHelper.getStageName(currentValue) else controlSequenceHelper.getStageName(newValue)
            // This case and the next use the same blank-to-current fallback as the stage cases,
            // but name the value through the air quality helper.
            74 -> //air quality sensor
                if (newValue.isBlank()) airQualityCtrlHelper.getSensorName(currentValue) else airQualityCtrlHelper.getSensorName(newValue)
            75 -> //air quality sensor
                if (newValue.isBlank()) airQualityCtrlHelper.getSensorName(currentValue) else airQualityCtrlHelper.getSensorName(newValue)
            // Three ids share one formatter. A new MinSupplyAirTemperature is built on each call,
            // and the arguments are passed as newValue then currentValue, the reverse of this
            // method's order.
            R.string.TXT_AIR_TEMP, R.string.TXT_MAX_SUPPL_AIR_TEMP, R.string.TXT_MIN_SUPPL_AIR_TEMP ->
                MinSupplyAirTemperature(context).resolveFormatOfNewValue(newValue, currentValue) //air, max supply and min supply temperatures
            else -> newValue
        }

    /**
     * This is a linear scan that returns the paramName of the first item with a matching id. With
     * duplicate ids the earlier one wins, and an empty string means no match.
     */
    fun findParamNameInListById(id: Int, list: ArrayList<ListItem>):String{
        list.forEach{ item ->
            if (id == item.id){ return item.paramName }
        }
        return ""
    }

    /**
     * It scans in the same order as findParamNameInListById, so for duplicate ids both refer to
     * the same first item. It returns -1 when nothing matches, which callers must check before
     * indexing.
     */
    fun getIndexOfParamInListById(id:Int, list:ArrayList<ListItem>):Int{
        list.forEachIndexed{ index, item ->
            if(id == item.id){ return index }
        }
        return -1
    }

    /**
     * Maps a menu id constant to its localized title. Any id not listed, including zero or
     * negative values, gives an empty string rather than an error.
     */
    fun getListTitle(parameterListType: Int): String = when (parameterListType) {
        MENU_ACTUAL_ALARMS_ID -> context.resources.getString(R.string.TXT_ACTUAL_ALARMS)
        MENU_TEMPERATURE_CONTROL_ID  -> context.resources.getString(R.string.TXT_TEMPERATURE_CONTROL)
        MENU_FLOW_CONTROL_ID -> context.resources.getString(R.string.TXT_FLOW_CONTROL)
        MENU_AIR_QUALITY_CONTROL_ID -> context.resources.getString(R.string.TXT_AIR_QUALITY_CONTROL)
        MENU_CONTROL_SEQUENCE_ID -> context.resources.getString(R.string.TXT_CONTROL_SEQUENCE)
        MENU_DETAILED_INFORMATION_ID -> context.resources.getString(R.string.TXT_DETAILED_INFORMATION)
        MENU_ECO_ID -> context.resources.getString(R.string.TXT_ECO)
        MENU_AWAY_ID -> context.resources.getString(R.string.TXT_AWAY)
        MENU_NORMAL_ID -> context.resources.getString(R.string.TXT_NORMAL)
        MENU_INTENSIVE_ID-> context.resources.getString(R.string.TXT_INTENSIVE)
        MENU_BOOST_ID -> context.resources.getString(R.string.TXT_BOOST)
        MENU_HOLIDAYS_ID -> context.resources.getString(R.string.TXT_HOLIDAYS)
        MENU_OVR_ID -> context.resources.getString(R.string.TXT_OVERRIDE)
        MENU_FIREPLACE_ID -> context.resources.getString(R.string.TXT_FIREPLACE)
        MENU_KITCHEN_ID -> context.resources.getString(R.string.TXT_KITCHEN)
        MENU_AUTO_AIR_QUALITY_ID -> context.resources.getString(R.string.TXT_MENU_AIR_QUALITY)
        MENU_EFFICIENCY_AND_CONSUMPTION_ID -> context.resources.getString(R.string.TXT_EFFICIENCY_AND_CONSUMPTION)
        MENU_ENERGY_COUNTER_ID -> context.resources.getString(R.string.TXT_ENERGY_COUNTERS)
        MENU_OPERATING_COUNTERS_ID -> context.resources.getString(R.string.TXT_OPERATING_COUNTERS)
        MENU_ALARMS_HISTORY_ID -> context.resources.getString(R.string.TXT_ALARMS_HISTORY)
        MENU_ALARMS_ID -> context.resources.getString(R.string.TXT_ALARMS)
        MENU_OVERVIEW_ID -> context.resources.getString(R.string.TXT_OVERVIEW)
        MENU_SETTINGS_ID -> context.resources.getString(R.string.TXT_MENU_SETTINGS)
        MENU_ADVANCED_SETTINGS_ID -> context.resources.getString(R.string.TXT_MENU_ADVANCED_SETTINGS)
        MENU_ABOUT_DEVICE_ID -> context.resources.getString(R.string.TXT_ABOUT_DEVICE)
        MENU_INDOOR_HUMIDITY_SETTINGS_ID -> context.resources.getString(R.string.TXT_INDOOR_HUMIDITY)
        else -> ""
    }

    /**
     * These are ids whose change can alter other rows, so the caller rebuilds the whole list
     * instead of patching one item. It mixes string resource ids with raw integers, and the raw
     * integers must match item ids exactly.
     */
    private val completeItemListUpdateNeededFor: ArrayList<Int> =
        arrayListOf(R.string.TXT_TEMPERATURE_CONTROL_MODE, //update complete item list
                    R.string.TXT_FLOW_CONTROL_MODE,
                    R.string.TXT_ACTUAL_ALARMS,
                    79,
                    80,
                    81,
                    R.string.TXT_ICING_PROTECTION,
                    82,
                    74,
                    75,
                    R.string.TXT_EXTERNAL_COIL_TYPE
        )

    /**
     * Uses a linear contains on a short list, so a duplicate entry would be harmless and the order
     * does not matter.
     */
    fun isNeedToUpdateCompleteItemList(id: Int): Boolean = completeItemListUpdateNeededFor.contains(id)

    /**
     * The order is fixed, with cubic metres per hour first and litres per second second, so a
     * position chosen from this list maps back to the same unit each time.
     */
    fun getFlowUnitsList(): ArrayList<String> = arrayListOf(
        context.resources.getString(R.string.UNITS_M3H),
        context.resources.getString(R.string.UNITS_LS)
        )
}
