/*
 * A ViewModel that edits a device's scheduler by writing parameter values to the cloud and
 * reporting the outcome through LiveData. Each public action first turns progress on, then
 * launches an IO coroutine. The coroutine builds parameter names from the scheduler type, tab and
 * position, and sends them through one of two helpers. On a successful write it re-reads the
 * scheduled data and posts an EventData to resultLive; on a failed write it posts the error string
 * to errorResultLive. The progress flag is then turned off.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SchedulerEditorModel(
    private val getSharedDataMemoryUseCase: GetSharedDataMemoryUseCase,
    internal val sendRequestToCloudUseCase: SendRequestToCloudUseCase
) : ViewModel() {

    internal var newDataResult: MutableLiveData<EventData> = MutableLiveData()
    val resultLive: LiveData<EventData>
        get() = newDataResult

    internal var errorResult: MutableLiveData<String> = MutableLiveData()
    val errorResultLive: LiveData<String>
        get() = errorResult

    private var activityProgressState: MutableLiveData<Boolean> = MutableLiveData()
    val activityProgressStateResultLiveData: LiveData<Boolean>
        get() = activityProgressState

    /**
     * An empty stored value is reported as "0", so callers that parse the result, such as
     * tryToInt, always get a number.
     */
    fun getParameterValue(paramName: String): String {
        val value = getSharedDataMemoryUseCase.getParameterValue(paramName)
        if(value.isEmpty()) return "0"
        return value
    }

    fun getCurrentSchedulerData(type: String): SchedulerModeData {
        return getSharedDataMemoryUseCase.getCurrentSchedulerData(type)
    }

    fun changeParameter(tabNum: Int, listPosition: Int, paramName: String, newValue: String){
        startProgress()
        // The coroutine runs on Dispatchers.IO, so the network write never blocks the calling
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            sendChangeValueRequest(tabNum, listPosition, paramName, newValue)
        }
    }

    fun sendRequestToAddItem(schedulerType: String, position: Int, tabNum: Int, startValue: Int) {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            val newValues = arrayListOf("0", startValue.toString(), (startValue+1).toString())
            // Tab and position are offset here: tabNum gets +1 and position gets +2. For example,
            // type "week", tabNum 0, position 2 gives "weekmode1_4", "weekstart1_4" and
            // "weekend1_4". With startValue 600 the new item's values are mode 0, start 600 and
            // end 601.
            val newParamNames = arrayListOf("${schedulerType}mode${tabNum+1}_${(position +1) + 1}", "${schedulerType}start${tabNum+1}_${(position +1) + 1}",  "${schedulerType}end${tabNum+1}_${(position +1) + 1}")

            sendChangeMultipleValueRequest("addItem", schedulerType, tabNum, position, newParamNames, newValues)
        }
    }

    fun sendRequestToDeleteItem(schedulerType: String, position: Int, tabNum: Int) {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            val newValues = arrayListOf("0", "0","0")
            // Unlike adding, deleting uses tabNum and position exactly as passed. Tab 2, position
            // 3 clears mode2_3, start2_3 and end2_3 to 0.
            val newParamNames = arrayListOf("${schedulerType}mode${tabNum}_${position}", "${schedulerType}start${tabNum}_${position}",  "${schedulerType}end${tabNum}_${position}")
            // Removing the first item also clears the weekday mask of the tab
            if (position == 1){
                newParamNames.add("${schedulerType}mask${tabNum}")
                newValues.add("0")
            }
            sendChangeMultipleValueRequest("delete", schedulerType, tabNum, position, newParamNames, newValues)
        }
    }

    fun sendRequestToAddTab(schedulerType: String, tabNum: Int) {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            // The new tab is numbered tabNum+1, and its first item is seeded with mode 1, start 0
            // and end 1.
            val newParamNames = arrayListOf("${schedulerType}mode${tabNum+1}_1", "${schedulerType}start${tabNum+1}_1", "${schedulerType}end${tabNum+1}_1")
            val newValues = arrayListOf("1", "0","1")

            // The event reports tab 0 and position 1, not the new tab's number.
            sendChangeMultipleValueRequest("addTab", schedulerType, 0, 1, newParamNames, newValues)
        }
    }

    fun sendRequestToChangeWeekday(schedulerType: String, selectedTab: Int, newValue: String) {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            // For example, selectedTab 0 writes "<type>mask1". Position 1 is passed, so the event
            // carries position 0.
            val paramName:String = "${schedulerType}mask${selectedTab+1}"
            sendChangeValueRequest(selectedTab, 1, paramName, newValue)
        }
    }

    /**
     * The scheduled data is re-read only after a successful write. stopProgress runs once
     * withContext returns, whether the write succeeded or not.
     */
    internal suspend fun sendChangeMultipleValueRequest(actionName: String, schedulerType: String, tabNum: Int = 0, position: Int, paramName: ArrayList<String>, newValue: ArrayList<String>){
        withContext(Dispatchers.IO){
            val answer = sendRequestToCloudUseCase.sendWriteMultiValRequestToCloud(paramName, newValue)
            if(answer.result){
                sendRequestToCloudUseCase.readScheduledData(schedulerType)
                newDataResult.postValue(EventData(tabNum, position, actionName))
            }
            else{
                errorResult.postValue(answer.error)
            }
        }
        stopProgress()
    }

    internal suspend fun sendChangeValueRequest(tabNum: Int, position: Int, paramName: String, newValue: String){
        val answer = withContext(Dispatchers.IO){
            sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, newValue)
        }

        withContext(Dispatchers.IO){
            // The type to re-read is not passed in. It is derived from the stored
            // "scheduleroperationmode" value, which becomes 0 if that value is empty.
            val schedulerType = Utility.getSchedulerModeByNum(getParameterValue("scheduleroperationmode").tryToInt())
            // This re-read runs before the result is checked, so it happens even when the write
            // failed.
            sendRequestToCloudUseCase.readScheduledData(schedulerType)

            // The event is posted only when the write succeeded; otherwise the write's error is.
            if(answer.result){
                // The position is shifted down by one in the event.
                newDataResult.postValue(EventData(tabNum, position - 1, getEventType(paramName), newValue))
            }else{
                errorResult.postValue(answer.error)
            }

        }
        stopProgress()
    }

    /**
     * The checks run in order and ignore case. Any name that contains none of "mode", "start" or
     * "mask", such as an end-time name, falls through to "stoptime".
     */
    internal fun getEventType(paramName: String): String{
        return if(paramName.contains("mode", true)) "mode"
        else if(paramName.contains("start", true)) "starttime"
        else if(paramName.contains("mask", true)) "weekDayChange"
        else "stoptime"
    }

    private fun startProgress(){
        // postValue is used so that progress can be updated from any thread.
        activityProgressState.postValue(true)
    }

    private fun stopProgress(){
        activityProgressState.postValue(false)
    }
}
