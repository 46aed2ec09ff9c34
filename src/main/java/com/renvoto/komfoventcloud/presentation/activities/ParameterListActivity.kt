/*
 * Shows one menu of device parameters at a time and lets the user move through nested menus, read
 * values and edit them. A stack of menu ids in lastParameterListArray decides what is shown.
 * setNewUserList pushes an id and the back button pops one, and each change rebuilds the rows
 * through getParametersList with a fresh adapter. A tap on a row opens a dialog chosen by the
 * row's id, and the dialog callbacks pass the new values to the view model. The view model answers
 * through LiveData, which either patches single rows or rebuilds the whole list. itemId keeps the
 * last touched row so those answers can tell which kind of refresh is needed.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.ActivityParametersListBinding
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_FAIL_NEXT_DEVICE_LIST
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
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_HOLIDAY_PERIOD_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_INDOOR_HUMIDITY_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_INTENSIVE_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_KITCHEN_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_NORMAL_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OPERATING_COUNTERS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OVERVIEW_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OVR_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_TEMPERATURE_CONTROL_ID
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.helpers.ParametersListHelper
import com.renvoto.komfoventcloud.presentation.activities.settings.ListItemManager
import com.renvoto.komfoventcloud.presentation.activities.settings.about.AppVersion
import com.renvoto.komfoventcloud.presentation.activities.settings.about.Configuration
import com.renvoto.komfoventcloud.presentation.activities.settings.about.Filter
import com.renvoto.komfoventcloud.presentation.activities.settings.about.Firmware
import com.renvoto.komfoventcloud.presentation.activities.settings.about.IpAddress
import com.renvoto.komfoventcloud.presentation.activities.settings.about.Panel1Firmware
import com.renvoto.komfoventcloud.presentation.activities.settings.about.Panel2Firmware
import com.renvoto.komfoventcloud.presentation.activities.settings.about.SerialNumber
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedAirQualityControl
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedCheckPeriod
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedCleanFiltersCalibration
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedControlSequence
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedExtractFlowCorrection
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedFlowControl
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedFlowControlMode
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedMaxExtractPressure
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedMaxIntensivity
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedMaxSupplyPressure
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedMinIntensivity
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedOutdoorHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedSupplyFlowCorrection
import com.renvoto.komfoventcloud.presentation.activities.settings.advanced.AdvancedTemperatureControl
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AdvancedHumidityControl
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AdvancedImpurityControl
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AdvancedSettingsSensor1
import com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol.AdvancedSettingsSensor2
import com.renvoto.komfoventcloud.presentation.activities.settings.alarms.MenuActualAlarms
import com.renvoto.komfoventcloud.presentation.activities.settings.alarms.MenuHistoryAlarms
import com.renvoto.komfoventcloud.presentation.activities.settings.auto.AutoAirElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.auto.AutoAirHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.auto.AutoAirQuality
import com.renvoto.komfoventcloud.presentation.activities.settings.auto.AutoAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceAllowDehumidify
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceExternalCoilType
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceIcingProtection
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceIndoorHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceStage1
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceStage2
import com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence.ControlSequenceStage3
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoAirDampers
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoDxUnit
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoEnergySaving
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoExtractFan
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoExtractPressure
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoExtractTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoFilterImpurity
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoHeatExchanger
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoIndoorHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoOutdoorTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoPanel1Humidity
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoPanel1Temperature
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoPanel2Humidity
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoPanel2Temperature
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSensor1
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSensor2
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSupplyFan
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSupplyPressure
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoSupplyTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoWaterCooler
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoWaterHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation.DetailInfoWaterTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.ConstantHeatRecovery
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.CoolerBlocking
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.FreeCooling
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.HeaterBlocking
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.MaxSupplyAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.eco.MinSupplyAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.EnergySaving
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.HeatExchangerEfficiency
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.HeatRecovery
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.HeaterPower
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.PowerConsumption
import com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption.SpecificPower
import com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters.ConsumedEnergy
import com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters.HeatingEnergy
import com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters.RecoveredEnergy
import com.renvoto.komfoventcloud.presentation.activities.settings.enrgycounters.SpiPerDay
import com.renvoto.komfoventcloud.presentation.activities.settings.indoorhumidity.IndoorHumidityRoomHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.indoorhumidity.IndoorHumiditySetPoint
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwayAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwayElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwayExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwayHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.away.AwaySupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal.NormalSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost.BoostAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost.BoostElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost.BoostExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost.BoostHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.boost.BoostSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace.FireplaceAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace.FireplaceElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace.FireplaceExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.fireplace.FireplaceSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.HolidaysAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.HolidaysElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.HolidaysMicroVentilation
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.HolidaysPeriod
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.period.HolidaysFrom
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.holidays.period.HolidaysTill
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive.IntensiveAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive.IntensiveElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive.IntensiveExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive.IntensiveHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.intensive.IntensiveSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen.KitchenAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen.KitchenElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen.KitchenExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.kitchen.KitchenSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal.NormalAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal.NormalElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal.NormalExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.normal.NormalHumidity
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrActivateByContact
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrAirTemperature
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrElectricHeater
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrExtractFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr.OvrSupplyFlow
import com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters.ElectricHeaterCounter
import com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters.ExhaustFanCounter
import com.renvoto.komfoventcloud.presentation.activities.settings.operatingcounters.SupplyFanCounter
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewAbout
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewAlarms
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewDetail
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewEfficiencyAndConsumption
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewEnergyCounters
import com.renvoto.komfoventcloud.presentation.activities.settings.overview.OverviewOperatingCounters
import com.renvoto.komfoventcloud.presentation.activities.settings.settings.AutomaticTimeSynchronization
import com.renvoto.komfoventcloud.presentation.activities.settings.settings.ChangePassword
import com.renvoto.komfoventcloud.presentation.activities.settings.settings.UserLicenseAgreement
import com.renvoto.komfoventcloud.presentation.activities.settings.tempcontrol.TemperatureControlMode
import com.renvoto.komfoventcloud.presentation.activities.settings.tempcontrol.TemperatureControlSensorType
import com.renvoto.komfoventcloud.presentation.adaptors.ParamsRecycleListAdaptor
import com.renvoto.komfoventcloud.presentation.extensions.convertDateToInt
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.extensions.replaceIfEmpty
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.helpers.AlarmHelper
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.helpers.FlowControlParametersHelper
import com.renvoto.komfoventcloud.presentation.helpers.FlowUnitsHelper
import com.renvoto.komfoventcloud.presentation.helpers.TemperatureControlParamsHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem
import com.renvoto.komfoventcloud.presentation.popups.ChangePasswordDialog
import com.renvoto.komfoventcloud.presentation.popups.ConfirmationDialog
import com.renvoto.komfoventcloud.presentation.popups.ConfirmationDialogClickListener
import com.renvoto.komfoventcloud.presentation.popups.EditNumValueDialog
import com.renvoto.komfoventcloud.presentation.popups.OnChangeDateDialogClicked
import com.renvoto.komfoventcloud.presentation.popups.OnChangePasswordListener
import com.renvoto.komfoventcloud.presentation.popups.OnSaveInEditNumDialogClicked
import com.renvoto.komfoventcloud.presentation.popups.OnSaveInSelectValueClicked
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog
import com.renvoto.komfoventcloud.presentation.popups.SelectDateDialog
import com.renvoto.komfoventcloud.presentation.popups.SelectValueDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is the listener for the adapter and for every dialog it opens. That is why each
 * dialog gets `this` and reports straight back to the overrides below.
 */
class ParameterListActivity : AppCompatActivity(), ParamsRecycleListAdaptor.OnItemClickListenerInterface,
    OnSaveInEditNumDialogClicked, OnChangeDateDialogClicked, OnSaveInSelectValueClicked, OnChangePasswordListener, ConfirmationDialogClickListener {

    /**
     * Inflated in onCreate before any view is touched. initActivityData and every list rebuild
     * write through it, so none of them may run earlier.
     */
    private lateinit var binding: ActivityParametersListBinding
    /**
     * Created in onCreate, and onResume only creates one if it is still unset. The progress
     * observer shows and dismisses this single instance.
     */
    private lateinit var progress: PleaseWaitDialog
    /**
     * Recreated on every call to getParametersList, so its visibility checks read the view model's
     * current values. onItemSwitch and the contact-activation dialog rely on a list having been
     * built already, which onCreate does through initActivityData.
     */
    private lateinit var listItemManager: ListItemManager
    /**
     * A vertical LinearLayoutManager, set once in initActivityData and kept across list rebuilds.
     */
    private lateinit var lm: RecyclerView.LayoutManager
    /**
     * Registered in onCreate and passed to the agreement screen, so that screen's result code
     * comes back to the callback set up there.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    /**
     * Replaced on every full rebuild. The single-row update paths dereference it with !!, so they
     * depend on a list having been bound first.
     */
    private var adapter: RecyclerView.Adapter<ParamsRecycleListAdaptor.ViewHolder>? = null
    /**
     * Id of the menu now on screen, always the same as the last element of lastParameterListArray.
     * getParametersList, getListTitle and getFlowUnits all choose their output from it.
     */
    private var parameterListType = 0
    /**
     * Obtained through Koin's viewModel delegate, so it is created on first access and shared by
     * every observer and request in this activity.
     */
    private val mvm : ParameterListViewModel by viewModel()
    /**
     * Rows currently bound to the adapter. Positions from the adapter and the dialogs index into
     * this list, and a full rebuild swaps in a new list object.
     */
    private var list = arrayListOf<ListItem>()
    /**
     * Starts at 250 and is overwritten in initActivityData with the first value from
     * Utility.getScreenSize. Every dialog receives it to size itself.
     */
    private var screenWidth = 250
    /**
     * Navigation stack of menu ids; the first entry is the id from the launching intent. Each
     * drill-down appends an id. Back removes one, or closes the activity when only the root is
     * left.
     */
    private var lastParameterListArray = arrayListOf<Int>()
    /**
     * Id of the row the user last acted on, -1 before any action. The delete button also sets it,
     * to TXT_ACTUAL_ALARMS. Both update handlers pass it to isNeedToUpdateCompleteItemList to
     * choose between patching one row and rebuilding the list.
     */
    private var itemId = -1
    /**
     * Receives the units reported with the latest numeric edit in changedParamValue.
     */
    private var itemValueUnits = ""
    /**
     * One shared builder for the actual-alarm rows. It is cleared before each alarm so text from
     * the previous row does not stay in it.
     */
    private val strB = StringBuilder()
    /**
     * The helpers below are built when the object is constructed and receive the activity itself.
     * Their methods are called only from click handlers and list builds that run after onCreate.
     */
    private val temperatureCtrlHelper = TemperatureControlParamsHelper(this)
    private val flwCtrlHelper = FlowControlParametersHelper(this)
    private val airQualityCtrlHelper = AirQualityControlHelper(this)
    private val alarmHelper = AlarmHelper(this)
    private val flowUnitsHelper = FlowUnitsHelper(this)
    private val controlSequenceHelper = ControlSequenceHelper(this)
    private val parametersHelper = ParametersListHelper(this)

    /**
     * Builds an explicit intent carrying the menu id under "parameter_list_type", the key
     * initActivityData reads, and starts it through the given launcher. The caller therefore
     * receives result codes such as the AGREEMENT_FAIL_NEXT_DEVICE_LIST passed on in onCreate. The
     * object this is called on only builds the intent, and the system creates the activity that
     * runs.
     */
    fun start(context: Context, pListType: Int, al: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, ParameterListActivity::class.java)
        intent.putExtra("parameter_list_type", pListType)
        al.launch(intent)
    }

    /**
     * Same intent as the launcher version, started with plain startActivity, so no result code
     * reaches the caller.
     */
    fun start(context: Context, pListType: Int) {
        val intent = Intent(context, ParameterListActivity::class.java)
        intent.putExtra("parameter_list_type", pListType)
        context.startActivity(intent)
    }

    /**
     * The isInitialized guard keeps the dialog made in onCreate instead of replacing it every time
     * the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!::progress.isInitialized)
            progress = PleaseWaitDialog(this)
    }

    /**
     * Order matters here. The binding must exist before initActivityData builds the first list,
     * and registerForActivityResult has to be called during creation, before the activity is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParametersListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivityData()
        // The delete icon is hidden first because only the actual-alarms menu turns it on, and any
        // back step leaves that menu or closes the screen.
        binding.topLineControls.topLineBack.setOnClickListener {
            binding.topLineControls.topLineAdd.visibility = View.GONE
            // For example, a stack of [overview, alarms] pops to [overview] and the list is
            // rebuilt for overview. A stack of [overview] finishes the activity.
            if (lastParameterListArray.size == 1){
                finish()
            } else {
                val removed = removeLastListType()
                if (removed){
                    completeListItemsUpdate()
                }
            }
        }
        // itemId is set before the delete request so that, when the response arrives, the rebuild
        // check runs for the actual-alarms id and not for whichever row was tapped last.
        binding.topLineControls.topLineAdd.setOnClickListener {
            itemId = R.string.TXT_ACTUAL_ALARMS
            mvm.deleteActualAlarms()
        }
        // parameterListType has already been set by initActivityData at this point, so the title
        // matches the first list shown.
        binding.topLineControls.topLineTvTitle.text = getListTitle()
        // true shows the wait dialog and false dismisses it, following the view model's request
        // state.
        // Made before the observer below, which gets a value held from before as soon as the
        // activity starts, ahead of onResume.
        progress = PleaseWaitDialog(this)
        mvm.paramActivityProgressStateResultLiveData.observe(this) {
            if (it){
                progress.show()
            } else {
                progress.dismiss()
            }
        }
        // On failure the error is shown, but the row update still runs. The row is then refilled
        // from the values the view model holds, whether or not the change was accepted.
        mvm.itemLiveData.observe(this){
            if (!it.result){
                showMessage(it.errorMsg)
            }
            updateListItems(it.position, it.value, it.count)
        }
        // Switch results go through the same flow: any error is shown first, then the switch row
        // is refreshed or the list is rebuilt.
        mvm.itemOnOffLiveData.observe(this){
            if (!it.result){
                showMessage(it.errorMsg)
            }
            updateItemWithOnOffControl(it.position, it.value)
        }
        // Only AGREEMENT_FAIL_NEXT_DEVICE_LIST is acted on. It is passed up with setResult and the
        // activity closes, so the activity that launched this one through a launcher receives it
        // too. Every other result code leaves this screen open.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == AGREEMENT_FAIL_NEXT_DEVICE_LIST) {
                setResult(AGREEMENT_FAIL_NEXT_DEVICE_LIST)
                finish()
            }
        }
    }

    /**
     * Chooses what a tap does from the row's id: open a date, select, password, confirmation or
     * numeric dialog, or push a submenu. Every tap reads the air-quality sensor, control-sequence
     * stage and firmware values first, because several select branches need them.
     */
    override fun onItemClick(position: Int) {
        val item = list[position]
        val airQualitySensorB8 = mvm.getValueOf("airqualitysensortypeb8")
        val airQualitySensorB9 = mvm.getValueOf("airqualitysensortypeb9")
        val controlSequenceStage1 = mvm.getValueOf("controlsequencestage1")
        val controlSequenceStage2 = mvm.getValueOf("controlsequencestage2")
        val controlSequenceStage3 = mvm.getValueOf("controlsequencestage3")
        val mainModuleFw = mvm.getValueOf("mainmodulefw")
        // The controller type comes from the main module firmware string and is used only when
        // building the external coil type options.
        val controllerType = Utility.getControllerType(mainModuleFw)
        // Stored before any dialog opens, so the later LiveData response is checked against the
        // row that started it.
        itemId = item.id
        when (item.id){
            // The From and Till rows open the same date dialog. changedDateValue tells them apart
            // by the paramName at the position passed in here.
            R.string.TXT_FROM -> {
                val selectPeriod = SelectDateDialog(this, screenWidth, position)
                selectPeriod.setListener(this)
                selectPeriod.show()
            }
            R.string.TXT_TILL -> {
                val selectPeriod = SelectDateDialog(this, screenWidth, position)
                selectPeriod.setListener(this)
                selectPeriod.show()
            }
            R.string.TXT_FLOW_UNITS -> {
                openSelectUnitsPopUp(position)
            }
            // The dialog receives the password the view model holds now, and onClickChangePassword
            // receives what the user entered.
            R.string.TXT_CHANGE_PSW -> {
                openChangePasswordPopUp(mvm.getCurrentPassword())
            }
            R.string.TXT_USER_AGREEMENT -> {
                openChangeAgreement()
            }
            // The branches from here to the energy counters only push a submenu id. They open no
            // dialog, and back returns to the current menu.
            R.string.TXT_ACTUAL_ALARMS -> {
                setNewUserList(MENU_ACTUAL_ALARMS_ID)
            }
            R.string.TXT_ALARMS_HISTORY -> {
                setNewUserList(MENU_ALARMS_HISTORY_ID)
            }
            R.string.TXT_ALARMS -> {
                setNewUserList(MENU_ALARMS_ID)
            }
            R.string.TXT_ABOUT_DEVICE -> {
                setNewUserList(MENU_ABOUT_DEVICE_ID)
            }
            R.string.TXT_OPERATING_COUNTERS -> {
                setNewUserList(MENU_OPERATING_COUNTERS_ID)
            }
            R.string.TXT_INDOOR_HUMIDITY -> {
                setNewUserList(MENU_INDOOR_HUMIDITY_SETTINGS_ID)
            }
            R.string.TXT_PERIOD -> {
                setNewUserList(MENU_HOLIDAY_PERIOD_ID)
            }
            R.string.TXT_CONTROL_SEQUENCE -> {
                setNewUserList(MENU_CONTROL_SEQUENCE_ID)
            }
            R.string.TXT_TEMPERATURE_CONTROL -> {
                setNewUserList(MENU_TEMPERATURE_CONTROL_ID)
            }
            R.string.TXT_FLOW_CONTROL -> {
                setNewUserList(MENU_FLOW_CONTROL_ID)
            }
            R.string.TXT_AIR_QUALITY_CONTROL -> {
                setNewUserList(MENU_AIR_QUALITY_CONTROL_ID)
            }
            R.string.TXT_DETAILED_INFORMATION -> {
                setNewUserList(MENU_DETAILED_INFORMATION_ID)
            }
            R.string.TXT_EFFICIENCY_AND_CONSUMPTION -> {
                setNewUserList(MENU_EFFICIENCY_AND_CONSUMPTION_ID)
            }
            R.string.TXT_ENERGY_COUNTERS -> {
                setNewUserList(MENU_ENERGY_COUNTER_ID)
            }
            // Each select dialog gets a temporary ListItem that carries the option list in
            // strArray and the current raw value, so the dialog can mark the present choice. The
            // mode options depend on the connectedpanels value.
            R.string.TXT_TEMPERATURE_CONTROL_MODE -> {
                val currentValue = mvm.getValueOf("temperaturecontrol")
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_TEMPERATURE_CONTROL_MODE), strArray = temperatureCtrlHelper.getTempCtrlModeList(mvm.getValueOf("connectedpanels")), value = currentValue)
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // Flow control modes do not depend on device values; only the current flowcontrol
            // value is read.
            R.string.TXT_FLOW_CONTROL_MODE -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_FLOW_CONTROL_MODE), strArray = flwCtrlHelper.getFlowControlModesList(), value = mvm.getValueOf("flowcontrol"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // As with the control mode, the sensor options depend on which panels are connected,
            // and the current choice comes from roommodesensor.
            R.string.TXT_SENSOR_TYPE -> {
                val connectedPanels = mvm.getValueOf("connectedpanels")
                val roomModeSensorValue = mvm.getValueOf("roommodesensor")
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_SENSOR_TYPE), strArray = temperatureCtrlHelper.getSensorsList(connectedPanels), value = roomModeSensorValue)
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // Both sensor type values and the row id go to getSensorsList, so the options for this
            // row can take the other sensor's setting into account. The current value is read from
            // the b8 key.
            74 -> {
                val listItem = ListItem(id = item.id, name = item.name, strArray = airQualityCtrlHelper.getSensorsList(airQualitySensorB8, airQualitySensorB9, item.id), value = mvm.getValueOf("airqualitysensortypeb8"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // Same as the row above, except the current value is read from the b9 key.
            75 -> {
                val listItem = ListItem(id = item.id, name = item.name, strArray = airQualityCtrlHelper.getSensorsList(airQualitySensorB8, airQualitySensorB9, item.id), value = mvm.getValueOf("airqualitysensortypeb9"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // The outdoor humidity options come from a fixed helper list, and the current value is
            // read from outdoorhumidity.
            R.string.TXT_OUTDOOR_HUMIDITY -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_OUTDOOR_HUMIDITY), strArray = airQualityCtrlHelper.getOutdoorHumiditySensorsList(), value = mvm.getValueOf("outdoorhumidity"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // The options vary with controllerType, which was derived from the main module
            // firmware at the top of this method.
            R.string.TXT_EXTERNAL_COIL_TYPE -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_EXTERNAL_COIL_TYPE), strArray = controlSequenceHelper.getExternalCoilTypeList(controllerType), value = mvm.getValueOf("controlsequencecoiltype"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // The three stage rows share one option builder that receives all three current
            // stages. Only the title suffix and the key for the current value differ between the
            // rows below.
            79 -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_STAGE) + " 1", strArray = controlSequenceHelper.getStageList(controlSequenceStage1, controlSequenceStage2, controlSequenceStage3), value = mvm.getValueOf("controlsequencestage1"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            80 -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_STAGE) + " 2", strArray = controlSequenceHelper.getStageList(controlSequenceStage1, controlSequenceStage2, controlSequenceStage3), value = mvm.getValueOf("controlsequencestage2"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            81 -> {
                val listItem = ListItem(id = item.id, name = resources.getString(R.string.TXT_STAGE) + " 3", strArray = controlSequenceHelper.getStageList(controlSequenceStage1, controlSequenceStage2, controlSequenceStage3), value = mvm.getValueOf("controlsequencestage3"))
                val selectValueDialog = SelectValueDialog(this, listItem, screenWidth, position, this)
                selectValueDialog.show()
            }
            // Nothing is sent here. The request goes out in onConfirmationDialogButtonClicked, and
            // only if the user confirms.
            R.string.TXT_CLEAN_FILTERS_CALIBRATION -> {
                val message = resources.getString(R.string.TXT_CLEAN_FILTERS_CALIBRATION)
                val confirmationDialog = ConfirmationDialog(this, screenWidth, this, message)
                confirmationDialog.show()
            }
            // ListItemManager builds this dialog itself, with this activity as its listener.
            R.string.TXT_ACT_BY_CONTACT -> {
                val selectValueDialog = listItemManager.openSelectValueDialog(item.id, position, this)
                selectValueDialog.show()
            }
            else -> {
                // Rows with no special id fall through to the numeric editor. The one exception is
                // air temperature while temperaturecontrol equals BALANCED: that edit is refused
                // with a long toast and no dialog opens.
                if (item.id == R.string.TXT_AIR_TEMP && mvm.getValueOf("temperaturecontrol") == temperatureCtrlHelper.BALANCED){
                    Toast.makeText(this, resources.getString(R.string.TXT_BALANCED_LC), Toast.LENGTH_LONG).show()
                    return
                }
                val editNumValueDialog = EditNumValueDialog(this, item, screenWidth)
                editNumValueDialog.setListener(this)
                editNumValueDialog.show()
            }
        }
    }


    /**
     * Stores itemId before delegating, so the response in itemOnOffLiveData is checked against
     * this row when choosing a full rebuild or a single-row update.
     */
    override fun onItemSwitch(position: Int, state: Boolean) {
        val item = list[position]
        itemId = item.id
        listItemManager.changeStateAction(itemId, position, state)
    }

    /**
     * If no row in the current list has the id, the index is -1 and nothing is sent. For example,
     * if the id matches the third row, index 2 and that row's paramName go to the view model with
     * the new value.
     */
    override fun changedParamValue(id: Int, newValue: String, units: String) { //Менять будет Id параметра, а не позицию в массиве
        itemValueUnits = units
        val index = parametersHelper.getIndexOfParamInListById(id, list) //Получаем индекс в массиве параметров
        if (index != -1){
            val paramName = list[index].paramName //Получаем имя параметра
            mvm.changeNewValue(parametersHelper.getIndexOfParamInListById(id, list), paramName, newValue)
        }
    }

    /**
     * Treats rows 0 and 1 as From and Till, the order in which the holiday period menu adds them.
     * The picked date is parsed as yyyy/MM/dd, turned into an Int by convertDateToInt and
     * increased by 36000. If that conversion gives N, N + 36000 is sent. Both parameters always go
     * out in one request.
     */
    override fun changedDateValue(itemPosition: Int, newDate: String) {
        val fromPos = 0
        val tillPos = 1
        val offset = 36000
        val paramName = list[itemPosition].paramName
        val date = Utility.convertStringToDate(newDate, "yyyy/MM/dd")
        val newDateConv = date.convertDateToInt() + offset
        val paramNames = arrayListOf(list[fromPos].paramName, list[tillPos].paramName)
        // Editing From writes the new value to both From and Till. Editing Till keeps From at its
        // stored holidayfromepochdate and changes only Till.
        val values = if (paramName == "holidayfromepochdate"){
            arrayListOf(newDateConv.toString(), newDateConv.toString())
        } else {
            arrayListOf(mvm.getValueOf("holidayfromepochdate"), newDateConv.toString())
        }
        // itemPosition goes with the request so the response can refresh the right rows;
        // updateListItems reloads rows 0 to count-1 when more than one value changed.
        mvm.sendChangeMultiValueRequest(itemPosition, paramNames, values)
    }

    /**
     * Both passwords are handed on unchanged; success or failure is reported through the view
     * model.
     */
    override fun onClickChangePassword(pswNow: String, pswNew: String) {
        mvm.changeCloudPassword(pswNow, pswNew)
    }

    /**
     * A false verdict sends nothing. A true verdict writes "1" to cleanfiltercalibration with
     * position 0.
     */
    override fun onConfirmationDialogButtonClicked(verdict: Boolean) {
        if (verdict){
            mvm.changeNewValue(0, "cleanfiltercalibration", "1")
        }
    }

    private fun openChangePasswordPopUp(password: String) {
        val changePasswordDialog = ChangePasswordDialog(this, screenWidth, this, password)
        changePasswordDialog.show()
    }

    /**
     * Uses startForResult so a failed agreement can close this screen too, through the callback
     * registered in onCreate.
     */
    private fun openChangeAgreement() {
        AgreementActivity().start(this, startForResult)
    }

    /**
     * Asks the view model to toggle time synchronization. The position argument is not part of the
     * request.
     */
    @Suppress("SameParameterValue")
    private fun changeTimeSynchronizationState(position: Int) {
        mvm.changeTimeSynchState()
    }

    /**
     * Builds a select item tied to the flowunits parameter. The option list comes from
     * parametersHelper, and the current value goes through replaceIfEmpty before the dialog sees
     * it.
     */
    private fun openSelectUnitsPopUp(position: Int) {
        val newValWithUnits = resources.getString(R.string.TXT_FLOW_UNITS)
        val listItemsList = parametersHelper.getFlowUnitsList()
        val value = mvm.getValueOf("flowunits").replaceIfEmpty()
        val newItem = ListItem(R.string.TXT_FLOW_UNITS, newValWithUnits, "flowunits", value = value, strArray = listItemsList)
        val selectValueDialog = SelectValueDialog(this, newItem, screenWidth, position,this)
        selectValueDialog.show()
    }

    /**
     * Runs once from onCreate, after the binding exists. The id read from the intent defaults to 0
     * when the extra is missing, and setNewUserList makes it the root of the navigation stack. If
     * the id matches no menu branch, the list stays empty.
     */
    private fun initActivityData() {
        screenWidth = Utility.getScreenSize(this)[0]
        val listType = intent.getIntExtra("parameter_list_type", 0)
        lm = LinearLayoutManager(applicationContext)
        binding.recycleParameterList.layoutManager = lm
        // setHasFixedSize(false) because rows can be added or removed on every rebuild, depending
        // on the device values.
        binding.recycleParameterList.setHasFixedSize(false)
        setNewUserList(listType)
    }

    /**
     * If the switched row can change which rows appear, the whole list and adapter are rebuilt.
     * Otherwise only this row's switch state is set from the returned value and that row is
     * redrawn.
     */
    private fun updateItemWithOnOffControl(position: Int, value: String) {
        if(parametersHelper.isNeedToUpdateCompleteItemList(itemId)){
            list = getParametersList()
            adapter = ParamsRecycleListAdaptor(list, this)
            binding.recycleParameterList.adapter = adapter
        } else {
            list[position].switchState = value.convertToBool()
            adapter!!.notifyItemChanged(position)
        }
    }

    /**
     * A position of -1 ends the update with no change. After that the order of checks matters: the
     * full rebuild wins over a multi-row refresh, which wins over a single-row update.
     */
    private fun updateListItems(position: Int, newValue: String, count: Int) {
        if (position == -1) return
        if(parametersHelper.isNeedToUpdateCompleteItemList(itemId)){
            completeListItemsUpdate()
        } else if (count > 1) {
            for (i in 0 until count){
                val item = list[i]
                val paramValue = mvm.getValueOf(list[i].paramName)
                item.value = resolveValueFormatInItem(paramValue, list[i])
                adapter!!.notifyItemChanged(i)
            }

        } else {
            // For a single change, the returned value goes through the same formatting as the rows
            // above before that one row is redrawn.
            val item = list[position]
            item.value = resolveValueFormatInItem(newValue, list[position])
            adapter!!.notifyItemChanged(position)
        }
    }

    /**
     * The average of the two maximum flows goes to the formatter with integer division. For
     * example, 300 and 251 give 551 / 2 = 275, passed as "275". The formatter also receives the
     * stored value for the row's paramName along with the new value.
     */
    private fun resolveValueFormatInItem(newValue: String, item: ListItem): String{
        val maxSupplyFlow = mvm.getValueOf("maximumsupplyflow").tryToInt()
        val maxExtractFlow = mvm.getValueOf("maximumeextractflow").tryToInt()
        val avgFlow = ((maxSupplyFlow + maxExtractFlow) / 2).toString()
        val itemValue = mvm.getValueOf(item.paramName)
        return parametersHelper.resolveValueFormatAfterItChanged(itemValue, newValue, item, avgFlow)
    }

    /**
     * Chooses the title from the current menu id, so it has to be called after parameterListType
     * has been updated.
     */
    private fun getListTitle(): String {
        return parametersHelper.getListTitle(parameterListType)
    }

    /**
     * Builds the rows for the current menu. The order in which items are added is the display
     * order and the positions used by every callback. A new ListItemManager is created first, so
     * the visibility checks see fresh values, and the title is updated on each call. Each branch
     * returns its own list, and an id with no branch gives an empty list.
     */
    private fun getParametersList(): ArrayList<ListItem> {
        listItemManager = ListItemManager(this, mvm)
        binding.topLineControls.topLineTvTitle.text = getListTitle()
        val params = arrayListOf<ListItem>()
        when (parameterListType) {
            MENU_ECO_ID -> { // eco
                params.add(listItemManager.createItem(HeaterBlocking(this)))
                params.add(listItemManager.createItem(CoolerBlocking(this)))
                params.add(listItemManager.createItem(FreeCooling(this)))
                // Optional rows make the positions of later rows depend on the device, so
                // callbacks look rows up by position or id in this list and not by fixed index,
                // except for the holiday period menu.
                if (listItemManager.isConstantHeatRecoveryVisible()) {
                    params.add(listItemManager.createItem(ConstantHeatRecovery(this)))
                }
                params.add(listItemManager.createItem(MinSupplyAirTemperature(this)))
                params.add(listItemManager.createItem(MaxSupplyAirTemperature(this)))
                return params
            }

            MENU_AUTO_AIR_QUALITY_ID -> { // auto
                if (listItemManager.isImpurityControlVisible()) {
                    params.add(listItemManager.createItem(AutoAirQuality(this)))
                }
                params.add(listItemManager.createItem(AutoAirHumidity(this)))
                params.add(listItemManager.createItem(AutoAirTemperature(this)))
                params.add(listItemManager.createItem(AutoAirElectricHeater(this)))
                return params
            }

            // The operating mode menus below follow one pattern: supply flow, extract flow, air
            // temperature, humidity only when the humidity setting is visible, then the electric
            // heater.
            MENU_AWAY_ID -> { // away
                params.add(listItemManager.createItem(AwaySupplyFlow(this)))
                params.add(listItemManager.createItem(AwayExtractFlow(this)))
                params.add(listItemManager.createItem(AwayAirTemperature(this)))
                if (listItemManager.isHumiditySettingVisible()) {
                    params.add(listItemManager.createItem(AwayHumidity(this)))
                }
                params.add(listItemManager.createItem(AwayElectricHeater(this)))
                return params
            }

            MENU_NORMAL_ID -> { // normal
                params.add(listItemManager.createItem(NormalSupplyFlow(this)))
                params.add(listItemManager.createItem(NormalExtractFlow(this)))
                params.add(listItemManager.createItem(NormalAirTemperature(this)))
                if (listItemManager.isHumiditySettingVisible()) {
                    params.add(listItemManager.createItem(NormalHumidity(this)))
                }
                params.add(listItemManager.createItem(NormalElectricHeater(this)))
                return params
            }

            MENU_INTENSIVE_ID -> { // intensive
                params.add(listItemManager.createItem(IntensiveSupplyFlow(this)))
                params.add(listItemManager.createItem(IntensiveExtractFlow(this)))
                params.add(listItemManager.createItem(IntensiveAirTemperature(this)))
                if (listItemManager.isHumiditySettingVisible()) {
                    params.add(listItemManager.createItem(IntensiveHumidity(this)))
                }
                params.add(listItemManager.createItem(IntensiveElectricHeater(this)))
                return params
            }

            MENU_BOOST_ID -> { // boost
                params.add(listItemManager.createItem(BoostSupplyFlow(this)))
                params.add(listItemManager.createItem(BoostExtractFlow(this)))
                params.add(listItemManager.createItem(BoostAirTemperature(this)))
                if (listItemManager.isHumiditySettingVisible()) {
                    params.add(listItemManager.createItem(BoostHumidity(this)))
                }
                params.add(listItemManager.createItem(BoostElectricHeater(this)))
                return params
            }

            // The holidays menu has no flow rows. Its period row opens the holiday period submenu.
            MENU_HOLIDAYS_ID -> { // holidays
                params.add(listItemManager.createItem(HolidaysAirTemperature(this)))
                params.add(listItemManager.createItem(HolidaysElectricHeater(this)))
                params.add(listItemManager.createItem(HolidaysMicroVentilation(this)))
                params.add(listItemManager.createItem(HolidaysPeriod(this)))
                return params
            }

            MENU_OVR_ID -> { // override
                params.add(listItemManager.createItem(OvrSupplyFlow(this)))
                params.add(listItemManager.createItem(OvrExtractFlow(this)))
                params.add(listItemManager.createItem(OvrAirTemperature(this)))
                params.add(listItemManager.createItem(OvrElectricHeater(this)))
                params.add(listItemManager.createItem(OvrActivateByContact(this)))
                return params
            }

            MENU_FIREPLACE_ID -> { // fireplace
                params.add(listItemManager.createItem(FireplaceSupplyFlow(this)))
                params.add(listItemManager.createItem(FireplaceExtractFlow(this)))
                params.add(listItemManager.createItem(FireplaceAirTemperature(this)))
                params.add(listItemManager.createItem(FireplaceElectricHeater(this)))
                return params
            }

            MENU_KITCHEN_ID -> { // kitchen
                params.add(listItemManager.createItem(KitchenSupplyFlow(this)))
                params.add(listItemManager.createItem(KitchenExtractFlow(this)))
                params.add(listItemManager.createItem(KitchenAirTemperature(this)))
                params.add(listItemManager.createItem(KitchenElectricHeater(this)))
                return params
            }

            // This order, From then Till, is what changedDateValue relies on when it reads the
            // parameter names at rows 0 and 1.
            MENU_HOLIDAY_PERIOD_ID -> { // holidays period
                params.add(listItemManager.createItem(HolidaysFrom(this)))
                params.add(listItemManager.createItem(HolidaysTill(this)))
                return params
            }

            // The overview shows either the efficiency and energy counter entries or the operating
            // counters entry, never both. Which one depends on isEfficiencyAndConsumptionVisible.
            MENU_OVERVIEW_ID -> { // overview
                params.add(listItemManager.createItem(OverviewDetail(this)))
                if (listItemManager.isEfficiencyAndConsumptionVisible()) {
                    params.add(listItemManager.createItem(OverviewEfficiencyAndConsumption(this)))
                    params.add(listItemManager.createItem(OverviewEnergyCounters(this)))
                } else {
                    params.add(listItemManager.createItem(OverviewOperatingCounters(this)))
                }
                params.add(listItemManager.createItem(OverviewAlarms(this)))
                params.add(listItemManager.createItem(OverviewAbout(this)))
                return params
            }

            MENU_SETTINGS_ID -> { // settings
                params.add(listItemManager.createItem(AutomaticTimeSynchronization(this)))
                params.add(listItemManager.createItem(ChangePassword(this)))
                params.add(listItemManager.createItem(UserLicenseAgreement(this)))
                return params
            }

            // Flow control appears only when isFlowControlVisible is true. The other advanced
            // entries are always listed.
            MENU_ADVANCED_SETTINGS_ID -> { // advanced
                params.add(listItemManager.createItem(AdvancedTemperatureControl(this)))
                if (listItemManager.isFlowControlVisible()) {
                    params.add(listItemManager.createItem(AdvancedFlowControl(this)))
                }
                params.add(listItemManager.createItem(AdvancedAirQualityControl(this)))
                params.add(listItemManager.createItem(AdvancedControlSequence(this)))
                params.add(listItemManager.createItem(AdvancedCleanFiltersCalibration(this)))
                return params
            }

            MENU_TEMPERATURE_CONTROL_ID -> { // temperature control
                params.add(listItemManager.createItem(TemperatureControlMode(this)))
                if (listItemManager.isSensorTypeSelectorVisible()) {
                    params.add(listItemManager.createItem(TemperatureControlSensorType(this)))
                }
                return params
            }

            // The correction rows and the pressure set-point rows are added in pairs under
            // separate checks, so this menu can have one, three or five rows.
            MENU_FLOW_CONTROL_ID -> { // flow control
                params.add(listItemManager.createItem(AdvancedFlowControlMode(this)))
                if (listItemManager.isFlowCorrectionVisible()) {
                    params.add(listItemManager.createItem(AdvancedSupplyFlowCorrection(this)))
                    params.add(listItemManager.createItem(AdvancedExtractFlowCorrection(this)))
                }
                if (listItemManager.isPressureSetPointsVisible()) {
                    params.add(listItemManager.createItem(AdvancedMaxSupplyPressure(this)))
                    params.add(listItemManager.createItem(AdvancedMaxExtractPressure(this)))
                }
                return params
            }

            MENU_AIR_QUALITY_CONTROL_ID -> { // air quality control
                if (listItemManager.isImpurityControlVisible()) {
                    params.add(listItemManager.createItem(AdvancedImpurityControl(this)))
                }
                params.add(listItemManager.createItem(AdvancedHumidityControl(this)))
                // The sensor 1 row is added in both branches. The sensor 2 row is added only when
                // isAdvancedSensor1Visible returns false.
                if (listItemManager.isAdvancedSensor1Visible()) {
                    params.add(listItemManager.createItem(AdvancedSettingsSensor1(this)))
                } else {
                    params.add(listItemManager.createItem(AdvancedSettingsSensor1(this)))
                    params.add(listItemManager.createItem(AdvancedSettingsSensor2(this)))
                }
                if (listItemManager.isOutDoorHumidityVisible()) {
                    params.add(listItemManager.createItem(AdvancedOutdoorHumidity(this)))
                }
                params.add(listItemManager.createItem(AdvancedMinIntensivity(this)))
                params.add(listItemManager.createItem(AdvancedMaxIntensivity(this)))
                params.add(listItemManager.createItem(AdvancedCheckPeriod(this)))
                return params
            }

            // Stages 1 and 2 are always present. Stage 3, the coil type, dehumidify and indoor
            // humidity rows each depend on their own visibility check.
            MENU_CONTROL_SEQUENCE_ID -> { // control sequence
                params.add(listItemManager.createItem(ControlSequenceStage1(this)))
                params.add(listItemManager.createItem(ControlSequenceStage2(this)))
                if (listItemManager.isStage3Visible()) {
                    params.add(listItemManager.createItem(ControlSequenceStage3(this)))
                }
                if (listItemManager.isExternalCoilVisible()) {
                    params.add(listItemManager.createItem(ControlSequenceExternalCoilType(this)))
                }
                params.add(listItemManager.createItem(ControlSequenceIcingProtection(this)))
                if (listItemManager.isDehumidifyFunctionVisible()) {
                    params.add(listItemManager.createItem(ControlSequenceAllowDehumidify(this)))
                }
                if (listItemManager.isIndoorHumidityVisible()) {
                    params.add(listItemManager.createItem(ControlSequenceIndoorHumidity(this)))
                }
                return params
            }

            // Read-only information rows. Unconditional entries are mixed with conditional ones,
            // so the row count varies with the unit's configuration.
            MENU_DETAILED_INFORMATION_ID -> { // detailed information
                params.add(listItemManager.createItem(DetailInfoSupplyTemperature(this)))
                params.add(listItemManager.createItem(DetailInfoExtractTemperature(this)))
                params.add(listItemManager.createItem(DetailInfoOutdoorTemperature(this)))
                params.add(listItemManager.createItem(DetailInfoPanel1Temperature(this)))
                params.add(listItemManager.createItem(DetailInfoPanel2Temperature(this)))
                if (listItemManager.isWaterTemperatureVisible()) {
                    params.add(listItemManager.createItem(DetailInfoWaterTemperature(this)))
                }
                params.add(listItemManager.createItem(DetailInfoPanel1Humidity(this)))
                params.add(listItemManager.createItem(DetailInfoPanel2Humidity(this)))
                if (listItemManager.isSupplyPressureVisible()) {
                    params.add(listItemManager.createItem(DetailInfoSupplyPressure(this)))
                    params.add(listItemManager.createItem(DetailInfoExtractPressure(this)))
                }
                if (listItemManager.isSensor1Visible()) {
                    params.add(listItemManager.createItem(DetailInfoSensor1(this)))
                }
                if (listItemManager.isSensor2Visible()) {
                    params.add(listItemManager.createItem(DetailInfoSensor2(this)))
                }
                if (listItemManager.isFlowVisible()) {
                    params.add(listItemManager.createItem(DetailInfoSupplyFlow(this)))
                    params.add(listItemManager.createItem(DetailInfoExtractFlow(this)))
                }
                params.add(listItemManager.createItem(DetailInfoSupplyFan(this)))
                params.add(listItemManager.createItem(DetailInfoExtractFan(this)))
                params.add(listItemManager.createItem(DetailInfoHeatExchanger(this)))
                if (listItemManager.isElectricHeaterVisible()) {
                    params.add(listItemManager.createItem(DetailInfoElectricHeater(this)))
                }
                if (listItemManager.isWaterHeaterVisible()) {
                    params.add(listItemManager.createItem(DetailInfoWaterHeater(this)))
                }
                if (listItemManager.isWaterCoolerVisible()) {
                    params.add(listItemManager.createItem(DetailInfoWaterCooler(this)))
                }
                if (listItemManager.isDXUnitVisible()) {
                    params.add(listItemManager.createItem(DetailInfoDxUnit(this)))
                }
                params.add(listItemManager.createItem(DetailInfoAirDampers(this)))
                params.add(listItemManager.createItem(DetailInfoFilterImpurity(this)))
                if (listItemManager.isDetailInfoEnergySavingVisible()) {
                    params.add(listItemManager.createItem(DetailInfoEnergySaving(this)))
                }
                params.add(listItemManager.createItem(DetailInfoIndoorHumidity(this)))
                return params
            }

            MENU_EFFICIENCY_AND_CONSUMPTION_ID -> { // efficiency and consumption
                params.add(listItemManager.createItem(HeatExchangerEfficiency(this)))
                params.add(listItemManager.createItem(EnergySaving(this)))
                params.add(listItemManager.createItem(HeatRecovery(this)))
                params.add(listItemManager.createItem(HeaterPower(this)))
                params.add(listItemManager.createItem(PowerConsumption(this)))
                params.add(listItemManager.createItem(SpecificPower(this)))
                return params
            }

            MENU_ENERGY_COUNTER_ID -> { // energy counters
                params.add(listItemManager.createItem(ConsumedEnergy(this)))
                params.add(listItemManager.createItem(HeatingEnergy(this)))
                params.add(listItemManager.createItem(RecoveredEnergy(this)))
                params.add(listItemManager.createItem(SpiPerDay(this)))
                return params
            }

            // Built directly from the fullactualalarms value and not through ListItemManager. This
            // menu also shows the delete icon, which the back button hides again. Every row gets
            // the TXT_ACTUAL_ALARMS id, and its text is the GMT date as yyyy-MM-dd, a space, then
            // the alarm description.
            MENU_ACTUAL_ALARMS_ID -> { // actual alarms
                val parametersList = mvm.getValueOf("fullactualalarms")
                binding.topLineControls.topLineAdd.visibility = View.VISIBLE
                // The drawable is loaded with a null theme.
                binding.topLineControls.topLineAdd.setImageDrawable(resources.getDrawable(R.drawable.ic_delete, null))
                CloudAhuData.FullActualAlarm().getActualAlarmsList(parametersList).forEach { item ->
                    val actualAlarmsListId = R.string.TXT_ACTUAL_ALARMS
                    strB.clear()
                    val alarmCode = Utility.getAlarmCode(item.code)
                    val param = ListItem(id = actualAlarmsListId, name = alarmCode, paramName = "",
                        value = strB.append(Utility.getGMTTimeString("yyyy-MM-dd", item.date)).append(" ").append(alarmHelper.getDescription(item.code)).toString(),
                        isValueVisible = true)
                    params.add(param.createNoArrowItem())
                }
                return params
            }

            MENU_ABOUT_DEVICE_ID -> { // about device
                params.add(listItemManager.createItem(IpAddress(this)))
                params.add(listItemManager.createItem(Firmware(this)))
                params.add(listItemManager.createItem(Panel1Firmware(this)))
                params.add(listItemManager.createItem(Panel2Firmware(this)))
                params.add(listItemManager.createItem(AppVersion(this)))
                params.add(listItemManager.createItem(Filter(this)))
                params.add(listItemManager.createItem(Configuration(this)))
                params.add(listItemManager.createItem(SerialNumber(this)))
                return params
            }

            // Parsed from fullalarmhistory. Each row takes its id from the alarm object's hashCode
            // and not from a string resource, and the alarm's own strDate is shown unformatted
            // before the description.
            MENU_ALARMS_HISTORY_ID -> { // alarm history
                val parametersList = mvm.getValueOf("fullalarmhistory")
                CloudAhuData.FullHistoryAlarm().getHistoryAlarmsList(parametersList).forEach { item ->
                    val param = ListItem(id = item.hashCode(),
                        name = Utility.getAlarmCode(item.code),
                        isValueVisible = true,
                        value = item.strDate + " " + alarmHelper.getDescription(item.code))
                    params.add(param.createNoArrowItem())
                }
                return params
            }

            // The two rows here lead to the actual and history alarm menus through the
            // TXT_ACTUAL_ALARMS and TXT_ALARMS_HISTORY branches in onItemClick.
            MENU_ALARMS_ID -> { // alarms
                params.add(listItemManager.createItem(MenuActualAlarms(this)))
                params.add(listItemManager.createItem(MenuHistoryAlarms(this)))
                return params
            }

            MENU_OPERATING_COUNTERS_ID -> { // operating counters
                params.add(listItemManager.createItem(SupplyFanCounter(this)))
                params.add(listItemManager.createItem(ExhaustFanCounter(this)))
                params.add(listItemManager.createItem(ElectricHeaterCounter(this)))
                return params
            }

            MENU_INDOOR_HUMIDITY_SETTINGS_ID -> { // indoor humidity
                params.add(listItemManager.createItem(IndoorHumidityRoomHumidity(this)))
                // The room humidity row is always shown; the set point row only when its
                // visibility check passes.
                if (listItemManager.isIndoorHumiditySetPointVisible()) {
                    params.add(listItemManager.createItem(IndoorHumiditySetPoint(this)))
                }
                return params
            }
        }
        // Reached only when parameterListType matches none of the branches above, which gives an
        // empty screen.
        return arrayListOf()
    }

    /**
     * Combines the current menu id with the flowcontrol and flowunits values through
     * FlowUnitsHelper to decide which units apply to flow rows.
     */
    private fun getFlowUnits(): String { //Узнаем единицы измерения скорости потока
        val flowControl = mvm.getValueOf("flowcontrol")
        val flowUnits = mvm.getValueOf("flowunits")
        return flowUnitsHelper.getSystemFlowUnits(parameterListType, flowControl, flowUnits)
    }

    /**
     * Full rebuild: a new row list and a new adapter bound to it, so no stale positions from the
     * previous list remain in the RecyclerView.
     */
    private fun completeListItemsUpdate() {
        list = getParametersList()
        adapter = ParamsRecycleListAdaptor(list, this)
        binding.recycleParameterList.adapter = adapter
    }

    /**
     * Duplicate ids are not filtered, so opening the same submenu twice pushes it twice and needs
     * two back steps.
     */
    private fun setNewUserList(listType: Int){
        lastParameterListArray.add(listType)
        parameterListType = listType
        completeListItemsUpdate()
    }

    /**
     * Needs at least two entries, which the back listener guarantees by finishing at size 1. For
     * example, with size 3 the entry at index 2 is removed and index 1 becomes the current menu.
     * The result is true in every case.
     */
    private fun removeLastListType(): Boolean {
        val last = lastParameterListArray.size
        lastParameterListArray.removeAt(last - 1)
        parameterListType = lastParameterListArray[last - 2]
        return true
    }

    /**
     * The code "100" is replaced with the localized cannot-connect text. Any other string is shown
     * as given.
     */
    private fun showMessage(messageId: String) {
        if (messageId == "100"){
            Toast.makeText(this, resources.getString(R.string.TXT_CANNOT_CONNECT_TO_CLOUD), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
        }
    }
}
