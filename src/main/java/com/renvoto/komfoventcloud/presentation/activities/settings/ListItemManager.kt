/*
 * Serves settings screens by reading a set of device parameters from the ParameterListViewModel
 * once, at construction, and answering visibility questions for individual settings from those
 * values and from a controller type derived from the firmware string. It also routes switch
 * toggles and select-value dialogs by row id to the matching row handler class, creating a new
 * handler on each call with the same context and view model. Rows are built by delegating to an
 * IListItem. Because most values are read only once, a manager sees parameter changes only after
 * it is recreated; isIndoorHumidityVisible is the exception, reading defrostprotection on every
 * call.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings

import android.app.Activity
import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AirQualityControlHumidityControl
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AirQualityControlImpurityControl
import com.renvoto.komfoventcloud.presentation.activities.settings.auto.AutoAirElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceAllowDehumidify
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceIcingProtection
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.ConstantHeatRecovery
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.CoolerBlocking
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.FreeCooling
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.HeaterBlocking
import com.renvoto.komfoventcloud.presentation.activities.settings.indoorhumidity.IndoorHumidityRoomHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwayElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrActivateByContact
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.helpers.FlowControlParametersHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem
import com.renvoto.komfoventcloud.presentation.popups.OnSaveInSelectValueClicked
import com.renvoto.komfoventcloud.presentation.popups.SelectValueDialog

class ListItemManager(private val context: Context, private val mvm: ParameterListViewModel) {
    private var item: IListItem? = null

    /**
     * Requires an Activity context, since any other Context type makes construction fail with a
     * ClassCastException. The first element of the returned size is passed to dialogs as their
     * width.
     */
    private val screenWidth = Utility.getScreenSize(context as Activity)[0]

    /**
     * Read once here; later edits in the view model are not seen by the checks below that use
     * these fields.
     */
    private val stage1: String = mvm.getValueOf("controlsequencestage1")
    private val stage2: String = mvm.getValueOf("controlsequencestage2")
    private val stage3: String = mvm.getValueOf("controlsequencestage3")
    /**
     * exCoilType and coilType read the same key, as do sensor1/sensor2 and sensorTypeB8/B9, so
     * each pair holds the value of the same parameter.
     */
    private val exCoilType = mvm.getValueOf("controlsequencecoiltype")
    private val coilType = mvm.getValueOf("controlsequencecoiltype")
    private val allowedDehumidifyingWithCool: String = mvm.getValueOf("allowdehumidifywithcooling")
    private val flowControl: String = mvm.getValueOf("flowcontrol")
    private val roomHumidity = mvm.getValueOf("roomhumidity")
    private val sensorTypeB8: String = mvm.getValueOf("airqualitysensortypeb8")
    private val sensorTypeB9: String = mvm.getValueOf("airqualitysensortypeb9")
    private val tempCtrl = mvm.getValueOf("temperaturecontrol")
    private val connectedPanels = mvm.getValueOf("connectedpanels")
    private val sensor1 = mvm.getValueOf("airqualitysensortypeb8")
    private val sensor2 = mvm.getValueOf("airqualitysensortypeb9")
    private val flwCtrlHelper = FlowControlParametersHelper(context)
    private val airQualityCtrlHelper = AirQualityControlHelper(context)
    private val controlSequenceHelper = ControlSequenceHelper(context)
    private val fw = mvm.getValueOf("mainmodulefw")
    /**
     * Controller type derived from the firmware string; compared below against "C8", "C6" and
     * "C6M".
     */
    private val controllerType = Utility.getControllerType(fw)


    /**
     * Delegates row construction to the given IListItem, passing this manager's view model.
     */
    fun createItem(
        item: IListItem
    ): ListItem {
        this.item = item
        return item.createItem(mvm)
    }

    /**
     * Maps a row id to the parameter its switch writes, with literal ids 600–608 and 82 alongside
     * string resource ids. Ids not listed are ignored. For example, id 603 with state true calls
     * AwayElectricHeater.changeStateAction for "intensiveheating" at that position.
     */
    fun changeStateAction(id: Int, position: Int, state: Boolean) {
        when (id) {
            600 -> AutoAirElectricHeater(context).changeStateAction(mvm, "airqualityheating", position, state)
            601 -> AwayElectricHeater(context).changeStateAction(mvm, "awayheating", position, state)
            602 -> AwayElectricHeater(context).changeStateAction(mvm, "normalheating", position, state)
            603 -> AwayElectricHeater(context).changeStateAction(mvm, "intensiveheating", position, state)
            604 -> AwayElectricHeater(context).changeStateAction(mvm, "boostheating", position, state)
            605 -> AwayElectricHeater(context).changeStateAction(mvm, "holidayheating", position, state)
            606 -> AwayElectricHeater(context).changeStateAction(mvm, "overrideheating", position, state)
            607 -> AwayElectricHeater(context).changeStateAction(mvm, "kitchenheating", position, state)
            608 -> AwayElectricHeater(context).changeStateAction(mvm, "fireplaceheating", position, state)
            R.string.TXT_CONSTANT_HEAT_RECOVERY -> ConstantHeatRecovery(context).changeStateAction(mvm, "constantheatrecovery", position, state)
            R.string.TXT_FREE_COOLING -> FreeCooling(context).changeStateAction(mvm, "freeheatingcooling", position, state)
            R.string.TXT_HEATER_BLOCK -> HeaterBlocking(context).changeStateAction(mvm, "heatingenable", position, state)
            R.string.TXT_COOLER_BLOCK -> CoolerBlocking(context).changeStateAction(mvm, "coolingenable", position, state)
            R.string.TXT_ALLOW_DEHUMIDIFYING -> ControlSequenceAllowDehumidify(context).changeStateAction(mvm,
                "allowdehumidifywithcooling",  position, state)
            R.string.TXT_ICING_PROTECTION -> ControlSequenceIcingProtection(context).changeStateAction(mvm,
                "defrostprotection", position, state)
            R.string.TXT_HUMIDITY_CONTROL -> AirQualityControlHumidityControl(context).changeStateAction(
                mvm,
                "humiditycontrol", position, state)
            R.string.TXT_IMPURITY_CONTROL -> AirQualityControlImpurityControl(context).changeStateAction(mvm,
                "impuritycontrol", position, state)
            // Ignores position and state; the view model toggles time synchronization on its own.
            R.string.TXT_TIME_DATE_SYNCHRONIZATION-> {
                mvm.changeTimeSynchState()
            }
            82 -> IndoorHumidityRoomHumidity(context).changeStateAction(
                mvm,
                "roomhumidity", position, state)
        }
    }

    /**
     * Only the activate-by-contact row gets a dialog seeded with the current "overridemode" value.
     * Any other id returns a dialog built on an empty ListItem.
     */
    fun openSelectValueDialog(id: Int, position: Int, listener: OnSaveInSelectValueClicked): SelectValueDialog {
        return when (id) {
            R.string.TXT_ACT_BY_CONTACT ->{
              OvrActivateByContact(context).getSelectValueDialog(
                  screenWidth, position, listener, mvm.getValueOf("overridemode")
              )
            }
            else -> {
                SelectValueDialog(context, ListItem().getEmpty(), screenWidth, position, listener)
            }
        }
    }

    /**
     * Stage checks compare raw strings: with stage1 "0", stage2 "1" and stage3 "0", this returns
     * true.
     */
    fun isWaterTemperatureVisible() = stage1 == "1" || stage2 == "1" || stage3 == "1"
    fun isHumiditySettingVisible() = allowedDehumidifyingWithCool == "1"
    fun isSupplyPressureVisible() = flowControl == "1"
    /**
     * Only sensor type strings "1", "2" or "3" make the sensor visible.
     */
    fun isSensor1Visible() = sensorTypeB8 == "1" || sensorTypeB8 == "2" || sensorTypeB8 == "3"
    fun isSensor2Visible() = sensorTypeB9 == "1" || sensorTypeB9 == "2" || sensorTypeB9 == "3"
    /**
     * True for any value other than "1", "0" and "3", for example "2".
     */
    fun isFlowVisible() = flowControl != "1" && flowControl != "0" && flowControl != "3"
    fun isElectricHeaterVisible() = stage1 == "2" || stage2 == "2" || stage3 == "2"
    /**
     * Needs some stage equal to "1" plus coil type "0". The cooler check below needs coil type "1"
     * instead, so at most one of the two is true.
     */
    fun isWaterHeaterVisible() =
         (stage1 == "1" || stage2 == "1" || stage3 == "1") && coilType == "0"

    fun isWaterCoolerVisible() =
         (stage1 == "1" || stage2 == "1" || stage3 == "1") && coilType == "1"

    fun isDXUnitVisible() = stage1 == "3" || stage2 == "3" || stage3 == "3"
    fun isSensorTypeSelectorVisible(): Boolean {
        // Both conditions must hold: temperaturecontrol is "2" and more than one panel is
        // connected. So "2" panels passes and "1" does not.
        return tempCtrl == "2" && connectedPanels.tryToInt() > 1
    }
    fun isFlowCorrectionVisible(): Boolean {
       // Visible when the helper classifies flowControl as either CAV or DCV.
       return flwCtrlHelper.isFlowControlCAV(flowControl)
               || flwCtrlHelper.isFlowControlDCV(flowControl)
    }
    fun isFlowControlVisible(): Boolean{
        // Hidden only for the "C8" controller type, like the stage-3, constant heat recovery and
        // energy saving detail checks.
        return controllerType!="C8"
    }
    fun isPressureSetPointsVisible():Boolean{
        // Numeric comparison after tryToInt, whereas isSupplyPressureVisible compares the string
        // directly.
        return flowControl.tryToInt()==1
    }
    fun isImpurityControlVisible() =
        airQualityCtrlHelper.isImpurityControlVisible(sensor1, sensor2)
    fun isOutDoorHumidityVisible(): Boolean{
       return airQualityCtrlHelper.isOutDoorHumidityVisible(sensor1, sensor2, controllerType)
    }
    fun isStage3Visible():Boolean{
        return controllerType!="C8"
    }
    fun isExternalCoilVisible(): Boolean{
        // Decided by the control sequence helper from all three stages; the dehumidify check below
        // also passes the external coil type.
        return controlSequenceHelper.isExternalCoilTypeVisible(stage1, stage2, stage3)
    }
    fun isDehumidifyFunctionVisible():Boolean{
        return controlSequenceHelper.isDehumidifyFunctionVisible(stage1, stage2, stage3, exCoilType)
    }
    fun isIndoorHumidityVisible():Boolean{
        // Read at call time, so this check follows the current defrostprotection value rather than
        // a snapshot.
        val defrostProtection = mvm.getValueOf("defrostprotection")
            return defrostProtection.convertToBool()
    }
    fun isIndoorHumiditySetPointVisible():Boolean{
        // Inverse of the helper's auto-enabled test, so the set point shows only when the helper
        // reports auto as off.
        return !controlSequenceHelper.isIndoorHumidityAutoEnabled(roomHumidity)
    }
    fun isEfficiencyAndConsumptionVisible():Boolean{
        // Shown only for controller types "C6" and "C6M".
        return  controllerType == "C6" || controllerType=="C6M"
    }
    fun isConstantHeatRecoveryVisible():Boolean{
        return controllerType!="C8"
    }
    fun isDetailInfoEnergySavingVisible():Boolean{
        return controllerType!="C8"
    }

    fun isAdvancedSensor1Visible():Boolean{
        // The reverse of the "C8" exclusions above: shown only on "C8".
        return controllerType=="C8"
    }
}
