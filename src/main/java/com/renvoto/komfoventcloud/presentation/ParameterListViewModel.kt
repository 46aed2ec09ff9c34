/*
 * Exposes cloud write and read operations for a parameter list screen through LiveData. Each
 * public request posts a progress flag of true and starts a coroutine on the IO dispatcher. That
 * coroutine hands off to a private helper, which calls SendRequestToCloudUseCase and packs the
 * outcome into a ListItemLiveData holding the row position, a success flag, and the returned data
 * or error text. On/off toggle results go to itemOnOffLiveData and all other results go to
 * itemLiveData, and each helper posts false to the progress flag once its request ends. Time sync
 * state, password, device id and cached parameter values are read directly from
 * GetSharedDataMemoryUseCase.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.models.ListItemLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParameterListViewModel(
    private val getAhuDeviceCollectionUseCase: GetAhuDeviceCollectionUseCase,
    private val getSharedDataMemoryUseCase: GetSharedDataMemoryUseCase,
    private val sendRequestToCloudUseCase: SendRequestToCloudUseCase
) : ViewModel() {

    /**
     * Receives the results of single writes, multi-value writes, control sequence writes and alarm
     * deletion, which is every operation except on/off toggles.
     */
    private val listItemLiveData = MutableLiveData<ListItemLiveData>()
    val itemLiveData: LiveData<ListItemLiveData> = listItemLiveData

    private val listItemOnOffLiveData = MutableLiveData<ListItemLiveData>()
    val itemOnOffLiveData: LiveData<ListItemLiveData> = listItemOnOffLiveData

    /**
     * Posted from background threads, so when several values are posted before the main thread
     * runs, observers may see only the last one.
     */
    private var paramActivityProgressState = MutableLiveData<Boolean>()
    val paramActivityProgressStateResultLiveData: LiveData<Boolean> = paramActivityProgressState

    /**
     * Inverts the stored flag: a stored true is saved as false, and a stored false is saved as
     * true.
     */
    fun changeTimeSynchState() {
        if (getSharedDataMemoryUseCase.getTimeSynchronisationState()) {
            getSharedDataMemoryUseCase.saveTimeSynchronisationState(false)
        } else {
            getSharedDataMemoryUseCase.saveTimeSynchronisationState(true)
        }
    }

    fun getTimeSynchState():Boolean{
        return getSharedDataMemoryUseCase.getTimeSynchronisationState()
    }

    fun getCurrentPassword():String{
        return getSharedDataMemoryUseCase.getCurrentPassword()
    }

    /**
     * The outcome arrives on itemLiveData, tagged with the given position so the observer can
     * match it to a row.
     */
    fun changeNewValue(position: Int, paramName: String, newValue: String){
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            sendChangeValueRequest(position, paramName, newValue)
        }
    }

    fun getAhuId():String{
        return getSharedDataMemoryUseCase.getCurrentAhuDeviceID()
    }

    fun getValueOf(paramName: String):String{
        return getSharedDataMemoryUseCase.getParameterValue(paramName)
    }

    /**
     * Works like changeNewValue, but the result goes to itemOnOffLiveData and carries the value
     * returned by the cloud on success.
     */
    fun changeItemState(position: Int, paramName: String, state: String){
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            performOnOffUserRequest(position, paramName, state)
        }
    }

    /**
     * params and values are paired by index. startPosition is the row of the first parameter, and
     * count tells the observer how many rows the result covers.
     */
    fun sendChangeMultiValueRequest(startPosition: Int, params: ArrayList<String>, values: ArrayList<String>){
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            performMultiParamWriteUserRequest(startPosition, params, values)
        }
    }

    /**
     * The current and new passwords go out together in one multi-value write, so the result
     * arrives with position -1 and count 2.
     */
    fun changeCloudPassword(pswNow:String, pswNew:String){
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            sendChangeMultiValueRequest(-1, arrayListOf("password", "newpassword"), arrayListOf(pswNow, pswNew))
        }
    }

    /**
     * Writes to activealarmscount, then reads fullactualalarms; the result of that read is what
     * ends the progress state.
     */
    fun deleteActualAlarms(){
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            sendDeleteAlarmRequest()
        }
    }

    private fun startProgress(){
        paramActivityProgressState.postValue(true)
    }

    private fun stopProgress(){
        paramActivityProgressState.postValue(false)
    }

    /**
     * The three control sequence stage names take the write-then-read path, and every other
     * parameter is a plain single write.
     */
    private fun sendChangeValueRequest(position: Int, paramName: String, value: String) {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {

        if (paramName != "controlsequencestage1" &&
            paramName != "controlsequencestage2" &&
            paramName != "controlsequencestage3"){
            performWriteNewValueUserRequest(position, paramName, value)
        } else {
            // a control sequence stage is written, then all stages are read back
            performWriteReadUserRequest(
                position,
                paramName,
                value,
                arrayListOf("controlsequencestage1","controlsequencestage2","controlsequencestage3")
            )
        }
        }
    }

    /**
     * withContext returns only after the child it launched has completed, so the write always
     * finishes before the read below begins.
     */
    private suspend fun sendDeleteAlarmRequest(){
        withContext(Dispatchers.IO){
            launch {
                val answerWithEvent = sendRequestToCloudUseCase
                    .sendWriteSingleValRequestToCloud("activealarmscount", "39366")
                var isNeedReConnect = false
                // A failed write triggers reConnect, and the error "100" at position 0 is posted
                // only when reConnect returns false.
                if (!answerWithEvent.result){
                    isNeedReConnect = sendRequestToCloudUseCase.reConnect()
                    if (!isNeedReConnect){
                        listItemLiveData.postValue(
                            ListItemLiveData(
                                result = false,
                                position = 0,
                                errorMsg = "100"
                            )
                        )
                    }
                }
            }
        }

        withContext(Dispatchers.IO){
            launch {
                // This read runs whatever the write outcome was, and it always posts at position
                // 0.
                val successLiveData = ListItemLiveData(result = false, position = 0)
                val answerWithEvent = sendRequestToCloudUseCase.sendReadRequestToCloud(
                    "",
                    arrayListOf(
                        "fullactualalarms"
                    ),
                    getAhuDeviceCollectionUseCase.getSessionId()
                )
                // On success only result is set, so value stays at its default and the observer
                // must fetch the alarm data elsewhere.
                if (answerWithEvent.result) {
                    successLiveData.result = answerWithEvent.result
                } else {
                    successLiveData.errorMsg = answerWithEvent.error
                }
                listItemLiveData.postValue(successLiveData)
                stopProgress()
            }
        }
    }

    private suspend fun performOnOffUserRequest(position: Int, paramName: String, value: String) {
        withContext(Dispatchers.IO) {
            launch {
                val answerWithEvent =
                    sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, value)
                // Starts as a failure, so any path that does not set result to true reports
                // failure at this position.
                val successLiveData = ListItemLiveData(result = false, position = position)
                if (answerWithEvent.result) {
                    successLiveData.result = answerWithEvent.result
                    successLiveData.value = answerWithEvent.data
                } else {
                    successLiveData.errorMsg = answerWithEvent.error
                }
                listItemOnOffLiveData.postValue(successLiveData)
                stopProgress()
            }
        }
    }

    private suspend fun performMultiParamWriteUserRequest(
        startPosition: Int,
        params: ArrayList<String>,
        values: ArrayList<String>
    ) {
        withContext(Dispatchers.IO) {
            launch {
                // For example, startPosition 4 with three params yields position 4 and count 3,
                // covering rows 4 to 6; params and values must have equal length for the pairing
                // to hold.
                val successLiveData = ListItemLiveData(
                    result = false,
                    position = startPosition,
                    count = params.size
                )
                val answerWithEvent = sendRequestToCloudUseCase
                    .sendWriteMultiValRequestToCloud(params, values)
                if (answerWithEvent.result) {
                    successLiveData.result = answerWithEvent.result
                    successLiveData.value = answerWithEvent.data
                } else {
                    successLiveData.errorMsg = answerWithEvent.error
                }
                listItemLiveData.postValue(successLiveData)
                stopProgress()
            }
        }
    }

    private suspend fun performWriteNewValueUserRequest(
        position: Int,
        paramName: String,
        value: String
    ) {
        withContext(Dispatchers.IO) {
            launch {
                // On success the cloud's returned data is copied into value; on failure errorMsg
                // holds the use case's error text.
                val successLiveData = ListItemLiveData(result = false, position = position)
                val answerWithEvent =
                    sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, value)
                if (answerWithEvent.result) {
                    successLiveData.result = answerWithEvent.result
                    successLiveData.value = answerWithEvent.data
                } else {
                    successLiveData.errorMsg = answerWithEvent.error
                }
                listItemLiveData.postValue(successLiveData)
                stopProgress()
            }
        }
    }

    private suspend fun performWriteReadUserRequest(
        position: Int,
        writeParamName: String,
        value: String,
        readParamsNames: ArrayList<String>
    ) {
        // Declared outside the first block so the write's result and data survive into the second
        // block, which posts them only if the read also succeeds.
        val successLiveData = ListItemLiveData(result = false, position = position)
        withContext(Dispatchers.IO) {
            launch {
                val errorLiveData = ListItemLiveData(result = false, position = position)
                val answerWithEvent = sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(writeParamName, value)
                if (answerWithEvent.result) {
                    successLiveData.result = answerWithEvent.result
                    successLiveData.value = answerWithEvent.data
                } else {
                    // On a write failure the error is posted here, yet the read block below still
                    // runs and posts again, so observers may receive two results for one request.
                    errorLiveData.errorMsg = answerWithEvent.error
                    listItemLiveData.postValue(errorLiveData)
                    stopProgress()
                }
            }
        }

        withContext(Dispatchers.IO){
            launch {
                // Read failures are reported at position 0 rather than at the written row, while a
                // successful read posts the write result at the original position.
                val errorLiveData = ListItemLiveData(result = false, position = 0)
                val answerWithEvent = sendRequestToCloudUseCase.sendReadRequestToCloud(
                    "",
                    readParamsNames,
                    getAhuDeviceCollectionUseCase.getSessionId()
                )
                // The data read back is not placed into successLiveData; only the write's returned
                // data is posted.
                if (answerWithEvent.result) {
                    listItemLiveData.postValue(successLiveData)
                } else {
                    errorLiveData.errorMsg = answerWithEvent.error
                    listItemLiveData.postValue(errorLiveData)
                }
                stopProgress()
            }
        }
    }

    /**
     * Only calls the base method and prints a marker; coroutines started through
     * CoroutineScope(Dispatchers.IO) are not bound to this ViewModel, so clearing it does not stop
     * them.
     */
    override fun onCleared() {
        super.onCleared()
        println("Cleared")
    }
}
