/*
 * SchedulerViewModel reads scheduler values from shared memory through one use case and writes
 * changes to the cloud through another. changeNewValue first posts true to the progress LiveData.
 * It then launches an IO coroutine that sends a single-value write. When the write finishes, it
 * posts "OK" or the returned error text to resultLive, then posts false to the progress LiveData.
 * setSchedulerMode only saves to shared memory and sends no cloud request.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SchedulerViewModel(
    private val getSharedDataMemoryUseCase: GetSharedDataMemoryUseCase,
    private val sendRequestToCloudUseCase: SendRequestToCloudUseCase,
) : ViewModel() {
    private var lastResult = MutableLiveData<String>()
    private var schedulerProgressState = MutableLiveData<Boolean>()
    val resultLive: LiveData<String> = lastResult
    val schedulerProgressStateResultLiveData: LiveData<Boolean> = schedulerProgressState



    fun getParameterValue(paramName: String): String {
        val res = getSharedDataMemoryUseCase.getParameterValue(paramName)
        // An empty stored value is returned as "0"; any non-empty value passes through unchanged.
        if (res.isEmpty())
            return "0"
        return res
    }

    fun getCurrentSchedulerData(type: String): SchedulerModeData {
        return getSharedDataMemoryUseCase.getCurrentSchedulerData(type)
    }

    fun changeNewValue(paramName: String, newValue: String) {
        startProgress()
        sendChangeValueRequest(paramName, newValue)

    }

    private fun sendChangeValueRequest(paramName: String, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            performWriteNewValueUserRequest(paramName, value)
        }
    }

    private suspend fun performWriteNewValueUserRequest(paramName: String, value: String) {
        withContext(Dispatchers.IO) {
            launch {
                val writeRequestAnswer = sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, value)
                if (!writeRequestAnswer.result) {
                    // postValue is used because this runs on an IO thread rather than the main
                    // thread.
                    lastResult.postValue(writeRequestAnswer.error)
                } else {
                    lastResult.postValue("OK")
                }
                // Progress is cleared after either outcome, so the indicator stops on failure too.
                stopProgress()
            }
        }
    }

    private fun startProgress() {
        schedulerProgressState.postValue(true)
    }

    private fun stopProgress() {
        schedulerProgressState.postValue(false)
    }

    /**
     * The mode is saved as its decimal string under one key, e.g. 2 becomes "2".
     */
    fun setSchedulerMode(num: Int) {
        getSharedDataMemoryUseCase.savePeriodicalData(
            CloudData(
                arrayListOf("scheduleroperationmode"),
                arrayListOf(num.toString())
            )
        )
    }
}
