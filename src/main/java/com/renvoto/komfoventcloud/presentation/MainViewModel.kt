/*
 * Keeps the main activity and its mode, overview and energy fragments in step with a device
 * reached through the cloud use cases. The change methods only record a pending request and show
 * progress. Each startUpdater call runs one pass of makeMainActivityUpdateJob, which either serves
 * that request or does a periodic read followed by updateGui. updateGui pulls values from the
 * shared store, builds the screen models and posts each one only when its change check against a
 * cached copy finds a difference. isBusy is set when a pass starts and is cleared only at the end
 * of whichever branch ran, so a call that overlaps a running pass is dropped rather than queued.
 * Cloud work runs on Dispatchers.IO, so results reach the UI through postValue.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SaveCloudDataUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.extensions.checkIntInRange
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloatString
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.extensions.convertToHumidity
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.models.ChangeModeFragData
import com.renvoto.komfoventcloud.presentation.models.DateManipulator
import com.renvoto.komfoventcloud.presentation.models.EnergyFragData
import com.renvoto.komfoventcloud.presentation.models.MainActivityData
import com.renvoto.komfoventcloud.presentation.models.ModeData
import com.renvoto.komfoventcloud.presentation.models.OverviewFragData
import com.renvoto.komfoventcloud.presentation.models.PeriodicalData
import com.renvoto.komfoventcloud.presentation.models.TimeSyncData
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built from its four use cases; sendRequestToCloudUseCase is internal, so other code in the
 * module can send requests through it.
 */
class MainViewModel(
    private val saveCloudDataUseCase: SaveCloudDataUseCase,
    private val getSharedDataMemoryUseCase: GetSharedDataMemoryUseCase,
    private val getAhuDeviceCollectionUseCase: GetAhuDeviceCollectionUseCase,
    internal val sendRequestToCloudUseCase: SendRequestToCloudUseCase
) : ViewModel() {

    /**
     * While true, every startUpdater pass returns at once, so each branch of
     * makeMainActivityUpdateJob must end by setting it back to false: processUserRequest,
     * writeMultiValue, performModeMenuParamRead or finishPeriodicalRequest.
     */
    internal var isBusy = false
    /**
     * Pending-request flags, served in the order single change, holiday range, mode read; only one
     * is served per pass, and a lower one waits for a later pass.
     */
    private var isChangeMultiParamRqAvailable = false
    private var isChangeParamRqAvailable = false
    private var isReadModeParamRqAvailable = false
    /**
     * Cleared by updateGui whenever phone time synchronisation is off, so turning it back on makes
     * the phone time be sent again.
     */
    internal var isTimeUpdated = false
    /**
     * Last values reported to each screen, compared and updated field by field by the check
     * methods; they start as default-constructed models.
     */
    private var lastMainActivityData = MainActivityData()
    private var lastChangeModeFragData = ChangeModeFragData()
    private var lastOverviewFragData = OverviewFragData()
    private var lastEnergyFragData = EnergyFragData()

    /**
     * The writable holders are private except the error and icon ones; screens observe the
     * read-only views below, which are the same objects.
     */
    private val overviewData = MutableLiveData<OverviewFragData>()
    private val changeModeData = MutableLiveData<ChangeModeFragData>()
    private val mainActivityData = MutableLiveData<MainActivityData>()
    internal val mainActivityErrorData = MutableLiveData<String>()
    private val mainActivityProgressState = MutableLiveData<Boolean>()
    /**
     * The mode fragment receives a Def action code, while the energy fragment receives the whole
     * energy model.
     */
    private val modeFragmentNextAction = MutableLiveData<Int>()
    private val energyFragmentNextAction = MutableLiveData<EnergyFragData>()
    private val fragmentIndication = MutableLiveData<Int>()
    internal val mainActivityIconIndication = MutableLiveData<Int>()

    val overviewResultLiveData: LiveData<OverviewFragData> = overviewData
    val changeModeResultLiveData: LiveData<ChangeModeFragData> = changeModeData
    val mainActivityResultLiveData: LiveData<MainActivityData> = mainActivityData
    val mainActivityErrorResultLiveData: LiveData<String> = mainActivityErrorData
    val mainActivityProgressStateResultLiveData: LiveData<Boolean> = mainActivityProgressState
    val nextActionOnModeFragLiveData: LiveData<Int> = modeFragmentNextAction
    val nextActionOnEnergyFragLiveData: LiveData<EnergyFragData> = energyFragmentNextAction
    val fragmentIndicationLiveData: LiveData<Int> = fragmentIndication
    val mainActivityIconIndicationLiveData: LiveData<Int> = mainActivityIconIndication

    private var requestType = ""
    /**
     * Single slot for the pending one-value write: a second change call before the next pass
     * replaces the first. clearUserRqData resets it to an empty name and -1.
     */
    internal var requestParam = ""
    internal var newValue = -1
    /**
     * Holiday length as text, parsed by changeHolidaysRange and cleared after the write.
     */
    private var days = ""
    /**
     * Both counters start at 6 so that the first periodic pass reads scheduler and mode data,
     * since the test is greater than 5.
     */
    internal var schedulerUpdateCounter = 6
    internal var modeDataUpdateCounter = 6

    override fun onCleared() {
        super.onCleared()
        println("Cleared")
    }

    /**
     * Runs a single update pass on an IO thread and does not repeat, so the caller must invoke it
     * for every refresh.
     */
    fun startUpdater() {
        CoroutineScope(Dispatchers.IO).launch {
            makeMainActivityUpdateJob()
        }
    }

    /**
     * Read from the store on each call. When true, updateGui shows the phone clock and writes it
     * to the device; when false, it shows the device's stored time.
     */
    fun isTimeSynchronisationEnabled(): Boolean {
        return getSharedDataMemoryUseCase.getTimeSynchronisationState()
    }

    /**
     * updateMainViewIcon returns only after the child it launches has completed.
     */
    fun startIconUpdater() {
        CoroutineScope(Dispatchers.IO).launch {
            updateMainViewIcon()
        }
    }

    /**
     * Nothing is sent here; the next update pass sees isChangeParamRqAvailable, writes
     * currentmode, and then clearUserRqData stops the progress indicator.
     */
    fun changeModeTo(mode: Int) {
        startProgress()
        requestParam = "currentmode"
        newValue = mode
        isChangeParamRqAvailable = true
    }

    /**
     * Uses the same single-slot request as changeModeTo, but the caller chooses the parameter
     * name.
     */
    fun changeSpecialMode(paramName: String, newTimerValue: Int) {
        startProgress()
        requestParam = paramName
        newValue = newTimerValue
        isChangeParamRqAvailable = true
    }

    /**
     * Only the length is recorded; the start date is read from the stored holidayfromepochdate
     * when the pass runs.
     */
    fun changeHolidayMode(days: String) {
        startProgress()
        this.days = days
        isChangeMultiParamRqAvailable = true
    }

    fun getParameterValue(paramName: String): String {
        return getSharedDataMemoryUseCase.getParameterValue(paramName)
    }

    /**
     * The eco and auto toggles share the single slot, so the state is sent as the value of ecomode
     * or automode.
     */
    fun changeEcoState(state: Int) {
        startProgress()
        requestParam = "ecomode"
        newValue = state
        isChangeParamRqAvailable = true
    }

    fun changeAutoState(state: Int) {
        startProgress()
        requestParam = "automode"
        newValue = state
        isChangeParamRqAvailable = true
    }

    /**
     * When the read finishes, the mode fragment receives Def.OPEN_MODE_MENU and progress stops.
     */
    fun readAllModeParams() {
        startProgress()
        isReadModeParamRqAvailable = true
    }

    /**
     * Uses setValue, so unlike the postValue calls elsewhere it must be called on the main thread.
     */
    fun changeFragment(fragmentNum: Int) {
        fragmentIndication.value = fragmentNum
    }

    /**
     * Bypasses the pending-request slot and isBusy, because the write is launched at once.
     */
    fun changeNewValue(paramName: String, newValue: String) {
        sendChangeValueRequest(paramName, newValue)
    }

    /**
     * Reads the four programs one after another, independent of isBusy and the periodic counter;
     * each withContext finishes before the next one starts.
     */
    fun readSchedulerData() {
        val sessionId = getAhuDeviceCollectionUseCase.getSessionId()
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                readSchedulerHome(sessionId)
            }
            withContext(Dispatchers.IO) {
                readSchedulerWorkweek(sessionId)
            }
            withContext(Dispatchers.IO) {
                readSchedulerOffice(sessionId)
            }
            withContext(Dispatchers.IO) {
                readSchedulerCustom(sessionId)
            }
        }
    }

    /**
     * Returns what the store holds now, which is whatever the last scheduler read saved.
     */
    fun getSchedulerData(modeName: String): SchedulerModeData {
        return getSharedDataMemoryUseCase.getCurrentSchedulerData(modeName)
    }

    /**
     * The automatic time write from updateGui does not start the progress indicator, while every
     * other write does.
     */
    private fun sendChangeValueRequest(paramName: String, value: String) {
        if (paramName != "timetsinceepoch") {
            startProgress()
        }
        CoroutineScope(Dispatchers.IO).launch {
            performWriteNewValueUserRequest(paramName, value)
        }
    }

    /**
     * withContext waits for coroutines launched in its scope, so this returns only after
     * writeNewValue completes; the same holds for the other launch-inside-withContext helpers.
     */
    private suspend fun performWriteNewValueUserRequest(paramName: String, value: String) {
        withContext(Dispatchers.IO) {
            this.launch {
                writeNewValue(paramName, value)
            }
        }
    }

    private suspend fun performWriteMultiValueUserRequest(
        paramName: ArrayList<String>,
        value: ArrayList<String>
    ) {
        withContext(Dispatchers.IO) {
            this.launch {
                writeMultiValue(paramName, value)
            }
        }
    }

    /**
     * changeHolidaysRange returns right after launching its coroutine, so in that branch isBusy
     * stays set until writeMultiValue finishes, not when this method returns.
     */
    private suspend fun makeMainActivityUpdateJob() {
        if (isBusy) return
        isBusy = true
        when {
            isChangeParamRqAvailable -> performUserRequest()
            isChangeMultiParamRqAvailable -> changeHolidaysRange()
            isReadModeParamRqAvailable -> performModeMenuParamRead()
            else -> performPeriodicalRequest()
        }
    }

    /**
     * updateModeData resets modeDataUpdateCounter, so the periodic pass skips its own mode read
     * for the next several passes.
     */
    private suspend fun performModeMenuParamRead() {
        updateModeData(getAhuDeviceCollectionUseCase.getSessionId())
        isReadModeParamRqAvailable = false
        modeFragmentNextAction.postValue(Def.OPEN_MODE_MENU)
        stopProgress()
        isBusy = false
    }

    private suspend fun updateMainViewIcon() {
        withContext(Dispatchers.IO) {
            this.launch {
                updateMainViewIconData()
            }
        }
    }

    /**
     * The steps run in order: cache the connection address, read the scheduler and the mode data
     * when their counters allow, read the time set when phone sync is off, then do the periodic
     * read and the screen update.
     */
    private suspend fun performPeriodicalRequest() {

        val ipAddress = getParameterValue("connectionip")
        val sessionId = getAhuDeviceCollectionUseCase.getSessionId()

        // An empty connectionip keeps the saved address; otherwise the converted form is saved
        // only when it differs from the stored one.
        if (ipAddress.isNotEmpty()) {
            val ahuDeviceIpAddress = getSharedDataMemoryUseCase.getCurrentAhuDeviceIpAddress()
            val convertedIpAddress = Utility.ipAddressToString(ipAddress)
            if (ahuDeviceIpAddress != convertedIpAddress) {
                getSharedDataMemoryUseCase.saveCurrentAhuDeviceIpAddress(convertedIpAddress)
            }
        }

        // Counter trace: a read sets it to 0, finishPeriodicalRequest makes it 1, and it reaches 6
        // at the end of the fifth pass after, so the read runs again on the sixth pass.
        if (schedulerUpdateCounter > 5) withContext(Dispatchers.IO) {
            this.launch {
                requestSessionUpdate(sessionId)
            }
        }

        if (modeDataUpdateCounter > 5) withContext(Dispatchers.IO) {
            updateModeData(sessionId)
        }

        // The TimeSyncData set is read only in the case where updateGui takes its time from the
        // stored timetsinceepoch value.
        if (!isTimeSynchronisationEnabled()) withContext(Dispatchers.IO) {
            syncTimeState(sessionId)
        }

        // Runs last because it clears isBusy and advances both counters.
        withContext(Dispatchers.IO) {
            finishPeriodicalRequest(sessionId)
        }
    }

    /**
     * Re-reads the four scheduler programs into the store.
     */
    private fun requestSessionUpdate(sessionId: String) {
        readSchedulerHome(sessionId)
        readSchedulerWorkweek(sessionId)
        readSchedulerOffice(sessionId)
        readSchedulerCustom(sessionId)
        schedulerUpdateCounter = 0
    }

    private fun updateModeData(sessionId: String) {
        val data = ModeData()
        sendRequestToCloudUseCase.sendReadRequestToCloud(data.getType(), data.getList(), sessionId)
        // Zeroed here whether the call comes from the periodic pass or from
        // performModeMenuParamRead.
        modeDataUpdateCounter = 0
    }

    private fun syncTimeState(sessionId: String) {
        val data = TimeSyncData()
        sendRequestToCloudUseCase.sendReadRequestToCloud(data.getType(), data.getList(), sessionId)
    }

    /**
     * Reads the values that the screens show, shows them and frees the update job.
     */
    private fun finishPeriodicalRequest(sessionId: String) {
        val data = PeriodicalData()
        sendRequestToCloudUseCase.sendReadRequestToCloud(data.getType(), data.getList(), sessionId)
        updateGui()
        // The counters advance only on a completed periodic pass; user-request passes leave them
        // unchanged.
        schedulerUpdateCounter++
        modeDataUpdateCounter++
        isBusy = false
    }

    /**
     * Sends the pending single write, then clears the slot and flags and frees the update job.
     */
    private fun processUserRequest() {
        // The value is sent as decimal text, so mode 3 becomes "3".
        writeNewValue(requestParam, newValue.toString())
        clearUserRqData()
        isBusy = false
    }

    /**
     * Both lists go out as one request, and a failed answer posts its error text to the activity.
     * The slot is cleared and isBusy released whether the write succeeds or fails.
     */
    private fun writeMultiValue(paramName: ArrayList<String>, value: ArrayList<String>) {
        val answer = sendRequestToCloudUseCase.sendWriteMultiValRequestToCloud(paramName, value)
        if (!answer.result) mainActivityErrorData.postValue(answer.error)
        clearUserRqData()
        isBusy = false
    }

    private suspend fun performUserRequest() {
        withContext(Dispatchers.IO) {
            this.launch {
                processUserRequest()
            }
        }
    }

    /**
     * postValue works from the IO threads the requests run on; a quick true then false may reach
     * observers only as the last value.
     */
    private fun startProgress() {
        mainActivityProgressState.postValue(true)
    }

    internal fun stopProgress() {
        mainActivityProgressState.postValue(false)
    }

    /**
     * Leaves isReadModeParamRqAvailable alone, because performModeMenuParamRead resets that flag
     * itself.
     */
    internal fun clearUserRqData() {
        stopProgress()
        isChangeParamRqAvailable = false
        isChangeMultiParamRqAvailable = false
        requestParam = ""
        days = ""
        newValue = -1
    }

    /**
     * Every value comes from the shared store, not from the network, so the screens show whatever
     * the last reads saved.
     */
    internal fun updateGui() {

        val nextModeStartTime = getParameterValue("nextmodestarttime")
        val nextMode = getParameterValue("nextmode")
        val nextModeText = getModeText(nextMode)
        val flowControl = getParameterValue("flowcontrol")
        getParameterValue("airqualitysensortypeb8")
        getParameterValue("airqualitysensortypeb9")
        val panel1Humidity = getParameterValue("panel1humidity")
        getParameterValue("panel2humidity")
        val currentMode = getParameterValue("currentmode")
        // nextmodestarttime is parsed with tryToInt before Utility turns it into display text.
        val nextModeTime = Utility.getReadableNextModeTime(nextModeStartTime.tryToInt())
        val currentIntensivity = getParameterValue("currentfanintensivity")
        val statusIconMask = getParameterValue("statusiconmask")
        val outdoorTempStr = getParameterValue("outdoortemp")
        val supplyTempStr = getParameterValue("supplytemperature")
        val extractTempStr = getParameterValue("extracttemperature")
        // These are parameter names, not values; getFlowValue and the filter read below look them
        // up.
        val extractFlowType = "currentextractflow"
        val supplyFlowType = "currentsupplyflow"
        val airQualityValueType = "filtersimupurity"
        val energySaving = getParameterValue("energysaving")
        val ahuConsumptionBar = getParameterValue("ahuconsumptionbar")
        val ahuConsumption = getParameterValue("ahuconsumption")
        val energyRecovery = getParameterValue("energyrecovery")
        val heatExchangeEfficiency = getParameterValue("heatexchangerefficienc")
        val heaterConsumption = getParameterValue("heaterconsumption")


        // Keeps the raw mode string for comparison; its icon and text resources are derived only
        // when the model is posted.
        val modeData = ChangeModeFragData(
            nextModeNameResId = nextModeText,
            nextModeTime = nextModeTime,
            mode = currentMode,
            currentIntensivity = currentIntensivity,
            autoBtnState = getParameterValue("automode").convertToBool()
        )

        val currentTime: Long
        var data: MainActivityData
        // Phone sync on: the time comes from the phone clock, shifted to local time. Phone sync
        // off: the device's stored time is used.
        if (isTimeSynchronisationEnabled()) {
            val gmtTime = Calendar.getInstance()
            // Local wall-clock seconds, the unit of the device's own time below: UTC millis
            // 1_000_000_000_000 with a +7_200_000 ms offset gives 1_000_007_200.
            currentTime = (gmtTime.timeInMillis + TimeZone.getDefault().getOffset(gmtTime.timeInMillis)) / 1000
            // Sent on every refresh until isTimeUpdated becomes true.
            if (!isTimeUpdated) sendChangeValueRequest(
                "timetsinceepoch",
                currentTime.toString()
            )
        } else {
            isTimeUpdated = false
            currentTime = getSharedDataMemoryUseCase
                .getParameterValue("timetsinceepoch")
                .convertToLong()
        }

        // autoState and ecoState come from getPeriodicalData, a different store lookup than the
        // getParameterValue that feeds the mode fragment's auto button.
        data = MainActivityData(
            iconMask = statusIconMask.tryToInt(),
            autoState = getSharedDataMemoryUseCase
                .getPeriodicalData("automode")
                .convertToBool(),
            ecoState = getSharedDataMemoryUseCase
                .getPeriodicalData("ecomode")
                .convertToBool(),
            time = currentTime,
            syncState = isTimeSynchronisationEnabled()
        )

        val outdoorTemp: String = outdoorTempStr.convertTempToFloatString()
        val supplyTemp: String = supplyTempStr.convertTempToFloatString()
        val extractTemp: String = extractTempStr.convertTempToFloatString()
        val extractFlowValue: Int = getFlowValue(extractFlowType, flowControl)
        val supplyFlowValue: Int = getFlowValue(supplyFlowType, flowControl)
        // The impurity value is passed through checkIntInRange as text before it is parsed to an
        // Int.
        val filterImpurity: Int = getParameterValue(airQualityValueType).checkIntInRange().tryToInt()

        val humidity = panel1Humidity.convertToHumidity()

        val overviewData = OverviewFragData(
            outdoorTemp = outdoorTemp,
            supplyTemp = supplyTemp,
            extractTemp = extractTemp,
            extractFlow = extractFlowValue,
            supplyFlow = supplyFlowValue,
            filterImpurity = filterImpurity,
            humidity = humidity
        )

        val energyFragData = EnergyFragData(
            progress1 = energySaving,
            progress2 = ahuConsumptionBar,
            consumptionValue = ahuConsumption,
            heaterValue = heaterConsumption,
            exchangeEfficiency = heatExchangeEfficiency,
            heatRecovery = energyRecovery
        )

        //MainActivity
        if (checkMainActivityIsChanged(data)) {
            // readableTime is set only in the posted copy, while the cache keeps the raw seconds
            // for comparison.
            mainActivityData.postValue(
                MainActivityData(
                    iconMask = data.iconMask,
                    autoState = data.autoState,
                    ecoState = data.ecoState,
                    readableTime = getReadableTime(data.time),
                    syncState = data.syncState
                )
            )
        }
        //Mode
        if (checkIsChanged(modeData)) changeModeData.postValue(
            ChangeModeFragData(
                getModeText(modeData.mode),
                getModeIcon(modeData.mode),
                modeData.nextModeNameResId,
                modeData.nextModeTime,
                modeData.currentIntensivity.tryToInt()
            )
        )
        //Overview
        if (checkIsOverviewChanged(overviewData)) this.overviewData.postValue(
            OverviewFragData(
                outdoorTemp = overviewData.outdoorTemp,
                supplyTemp = overviewData.supplyTemp,
                extractTemp = overviewData.extractTemp,
                extractFlow = overviewData.extractFlow,
                supplyFlow = overviewData.supplyFlow,
                filterImpurity = overviewData.filterImpurity,
                humidity = overviewData.humidity
            )
        )
        //Energy
        if (checkIsEnergyChanged(energyFragData)) energyFragmentNextAction.postValue(
            EnergyFragData(
                consumptionValue = energyFragData.consumptionValue,
                heaterValue = energyFragData.heaterValue,
                progress1 = energyFragData.progress1,
                progress2 = energyFragData.progress2,
                heatRecovery = energyFragData.heatRecovery,
                exchangeEfficiency = energyFragData.exchangeEfficiency
            )
        )
    }

    /**
     * With flowcontrol "3", the flows come from the fan intensity parameters passed through
     * divideFrom(10, "%.0f"). Any other value, empty included, reads the parameter named by
     * flowType: "currentextractflow" with "1" reads currentextractflow.
     */
    private fun getFlowValue(flowType: String, flowCtrl: String): Int {
        return if (flowCtrl == "3") {
            if (flowType == "currentextractflow")
                getParameterValue("currentextractfanintensivity").divideFrom(10, "%.0f").tryToInt()
            else getParameterValue("currentsupplyfanintensivity").divideFrom(10, "%.0f").tryToInt()
        } else getParameterValue(flowType).tryToInt()
    }

    /**
     * Formats with the pattern HH:mm; with phone sync on, the seconds passed in already carry the
     * local offset from updateGui.
     */
    private fun getReadableTime(time: Long): String {
        return Utility.getGMTTimeString("HH:mm", time)
    }

    /**
     * Stops at the first differing field and records only that field in the cache. When several
     * fields change together, later ones are stored on following calls. Time is compared in
     * seconds, so with phone-clock time this reports a change every second.
     */
    private fun checkMainActivityIsChanged(data: MainActivityData): Boolean {
        if (lastMainActivityData.iconMask != data.iconMask) {
            lastMainActivityData.iconMask = data.iconMask
            return true
        }
        if (lastMainActivityData.autoState != data.autoState) {
            lastMainActivityData.autoState = data.autoState
            return true
        }
        if (lastMainActivityData.ecoState != data.ecoState) {
            lastMainActivityData.ecoState = data.ecoState
            return true
        }
        if (lastMainActivityData.syncState != data.syncState) {
            lastMainActivityData.syncState = data.syncState
            return true
        }
        if (lastMainActivityData.time != data.time) {
            lastMainActivityData.time = data.time
            return true
        }
        return false
    }

    /**
     * Uses the same first-difference rule as checkMainActivityIsChanged: it returns true at the
     * first differing field and records only that field.
     */
    private fun checkIsChanged(data: ChangeModeFragData): Boolean {
        if (lastChangeModeFragData.currentIntensivity != data.currentIntensivity) {
            lastChangeModeFragData.currentIntensivity = data.currentIntensivity
            return true
        }
        if (lastChangeModeFragData.mode != data.mode) {
            lastChangeModeFragData.mode = data.mode
            return true
        }
        if (lastChangeModeFragData.nextModeNameResId != data.nextModeNameResId) {
            lastChangeModeFragData.nextModeNameResId = data.nextModeNameResId
            return true
        }
        if (lastChangeModeFragData.nextModeTime != data.nextModeTime) {
            lastChangeModeFragData.nextModeTime = data.nextModeTime
            return true
        }
        if (lastChangeModeFragData.autoBtnState != data.autoBtnState) {
            lastChangeModeFragData.autoBtnState = data.autoBtnState
            return true
        }
        return false
    }

    /**
     * Field order matters: when a flow and a temperature change together, the first call records
     * extractFlow, the next records the temperature, and both calls return true.
     */
    private fun checkIsOverviewChanged(data: OverviewFragData): Boolean {
        if (lastOverviewFragData.extractFlow != data.extractFlow) {
            lastOverviewFragData.extractFlow = data.extractFlow
            return true
        }
        if (lastOverviewFragData.supplyFlow != data.supplyFlow) {
            lastOverviewFragData.supplyFlow = data.supplyFlow
            return true
        }
        if (lastOverviewFragData.filterImpurity != data.filterImpurity) {
            lastOverviewFragData.filterImpurity = data.filterImpurity
            return true
        }
        if (lastOverviewFragData.supplyTemp != data.supplyTemp) {
            lastOverviewFragData.supplyTemp = data.supplyTemp
            return true
        }
        if (lastOverviewFragData.extractTemp != data.extractTemp) {
            lastOverviewFragData.extractTemp = data.extractTemp
            return true
        }
        if (lastOverviewFragData.humidity != data.humidity) {
            lastOverviewFragData.humidity = data.humidity
            return true
        }
        if (lastOverviewFragData.outdoorTemp != data.outdoorTemp) {
            lastOverviewFragData.outdoorTemp = data.outdoorTemp
            return true
        }
        return false
    }

    /**
     * The energy values are compared as the text read from the store, so "12" and "12.0" count as
     * a change.
     */
    private fun checkIsEnergyChanged(data: EnergyFragData): Boolean {
        if (lastEnergyFragData.consumptionValue != data.consumptionValue) {
            lastEnergyFragData.consumptionValue = data.consumptionValue
            return true
        }
        if (lastEnergyFragData.heaterValue != data.heaterValue) {
            lastEnergyFragData.heaterValue = data.heaterValue
            return true
        }
        if (lastEnergyFragData.progress1 != data.progress1) {
            lastEnergyFragData.progress1 = data.progress1
            return true
        }
        if (lastEnergyFragData.progress2 != data.progress2) {
            lastEnergyFragData.progress2 = data.progress2
            return true
        }
        if (lastEnergyFragData.heatRecovery != data.heatRecovery) {
            lastEnergyFragData.heatRecovery = data.heatRecovery
            return true
        }
        if (lastEnergyFragData.exchangeEfficiency != data.exchangeEfficiency) {
            lastEnergyFragData.exchangeEfficiency = data.exchangeEfficiency
            return true
        }
        return false
    }

    /**
     * Mode codes "0" to "10" map to drawables; any other code, empty included, returns 0, which is
     * not a valid resource id.
     */
    private fun getModeIcon(mode: String): Int {
        return when (mode) {
            "0" -> R.drawable.ic_stanby
            "1" -> R.drawable.ic_away
            "2" -> R.drawable.ic_home
            "3" -> R.drawable.ic_intensive
            "4" -> R.drawable.ic_boost
            "5" -> R.drawable.ic_kitchen
            "6" -> R.drawable.ic_fireplace
            "7" -> R.drawable.ic_ovr
            "8" -> R.drawable.ic_holiday
            "9" -> R.drawable.ic_auto_btn
            "10" -> R.drawable.ic_switch_smal
            else -> 0
        }
    }

    /**
     * Uses the same codes as getModeIcon, so "2" gives TXT_NORMAL and "11" or an empty value gives
     * TXT_UNKNOWN.
     */
    private fun getModeText(mode: String): Int {
        return when (mode) {
            "0" -> R.string.TXT_STANDBY
            "1" -> R.string.TXT_AWAY
            "2" -> R.string.TXT_NORMAL
            "3" -> R.string.TXT_INTENSIVE
            "4" -> R.string.TXT_BOOST
            "5" -> R.string.TXT_KITCHEN
            "6" -> R.string.TXT_FIREPLACE
            "7" -> R.string.TXT_OVERRIDE
            "8" -> R.string.TXT_HOLIDAYS
            "9" -> R.string.TXT_AIR_QUALITY
            "10" -> R.string.TXT_OFF
            else -> R.string.TXT_UNKNOWN
        }
    }

    /**
     * True when the stored fullactualalarms list holds an alarm that FullActualAlarm counts as
     * fatal.
     */
    fun getApplicationAlarmState(): Boolean {
        val fullAlarmList = getParameterValue("fullactualalarms")
        return CloudAhuData.FullActualAlarm().isFatalErrorsInActualAlarmList(fullAlarmList)
    }

    /**
     * Starts progress again and launches the write, then returns, so the update pass ends while
     * the write is still running.
     */
    private fun changeHolidaysRange() {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            // The new range starts from the stored holidayfromepochdate and uses days, parsed by
            // tryToInt, as its length.
            val dateManipulator = DateManipulator(
                fromString = getParameterValue("holidayfromepochdate"), diff = days.tryToInt()
            )
            val fromAndTillLongDates = dateManipulator.getFromAndTillLongDates()
            val from = fromAndTillLongDates.from
            val till = fromAndTillLongDates.till
            val paramName = ArrayList<String>().apply {
                add("holidayfromepochdate")
                add("holidaytillepochdate")
            }
            // Divided by 1000 to send seconds, so 1_700_000_000_000 becomes "1700000000".
            val paramValue = arrayListOf((from / 1000).toString(), (till / 1000).toString())
            performWriteMultiValueUserRequest(paramName = paramName, value = paramValue)
        }
    }
}
