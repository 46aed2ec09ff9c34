/*
 * Runs the connection steps after the splash screen and reports each outcome through a single
 * LiveData, processStatus. Each public connect method starts a coroutine on the IO dispatcher: the
 * notify-center call waits 2.5 s first, the cloud call waits 1.5 s, and the Google call starts at
 * once. The cloud path picks the stored device, opens a session, then sends a read request built
 * from a fresh AhuConfigurationData. Every path posts to the same LiveData, so observers must tell
 * results apart by the ObserverData contents.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.domain.usecases.WebConnectionUseCase
import com.renvoto.komfoventcloud.presentation.models.AhuConfigurationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AfterSplashViewModel(

    private val getNotifyCenterDataUseCase: WebConnectionUseCase,
    private val getCloudConnectionSessionIdUseCase: GetCloudConnectionSessionIdUseCase,
    private val getAhuDeviceCollectionUseCase: GetAhuDeviceCollectionUseCase,
    private val sendRequestToCloudUseCase: SendRequestToCloudUseCase

) : ViewModel() {

    /**
     * Written only with postValue because every writer runs off the main thread; if two results
     * are posted close together, observers may see only the later one.
     */
    private var statusResult = MutableLiveData<ObserverData>()
    val processStatus: LiveData<ObserverData> = statusResult

    fun connectToNotifyCenter() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(2500)
            sendRequestToNotifyCenter()
        }
    }

    fun connectToCloudServer() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(1500)
            connectToCloud()
        }
    }

    fun connectToGoogleServer() {
        CoroutineScope(Dispatchers.IO).launch {
            connectToGoogle()
        }
    }

    /**
     * Synchronous pass-through with no coroutine, unlike the connect methods.
     */
    fun getNotifyCenterData(): NotifyCenterData {
        return getNotifyCenterDataUseCase.getNotifyCenterData()
    }

    //Отправляет запрос в центр уведомлений
    private suspend fun sendRequestToNotifyCenter() {
        withContext(Dispatchers.IO) {
            launch {
                val result = getNotifyCenterDataUseCase.connectToNotifyCenter()
                statusResult.postValue(result)
            }
        }
    }

    private suspend fun connectToCloud() {
        val selectedDeviceIndex = getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
        val userStorage = getAhuDeviceCollectionUseCase.getUserStorage()

        // The check `!= false` is true for both a null list and an empty list, so either case
        // posts CLOUD_CONNECTION_FAIL and stops.
        if (userStorage.deviceList?.isEmpty() != false) {
            statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_FAIL, "failure", boolData = false))
            return
        }

        //Если выбранный индекс вне списка, берётся первое устройство
        val index =
            if (selectedDeviceIndex > userStorage.deviceList.size - 1) 0 else selectedDeviceIndex
        // For example, a stored index of 3 with two devices gives 3 > 1, so device 0 is used.
        val device = userStorage.deviceList[index]
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val result = getCloudConnectionSessionIdUseCase.connectToCloud(
                    device.id,
                    device.psw
                )
                if (result.boolData) {
                    val data = AhuConfigurationData()
                    // The session id comes from the device collection use case, not from result.
                    val sessionId = getAhuDeviceCollectionUseCase.getSessionId()

                    val answer = sendRequestToCloudUseCase.sendReadRequestToCloud(
                        data.type,
                        data.list,
                        sessionId
                    )

                    // On success the session result is posted, not the read answer; a failed read
                    // posts the answer's error text as CLOUD_CONNECTION_FAIL.
                    if (answer.result)
                        statusResult.postValue(result)
                    else
                        statusResult.postValue(
                            ObserverData(Def.CLOUD_CONNECTION_FAIL, answer.error, boolData = false)
                        )
                } else {
                    // A failed session result is posted unchanged.
                    statusResult.postValue(result)
                }
            }
        }
    }

    private suspend fun connectToGoogle() {
        withContext(Dispatchers.IO) {
            launch {
                // Like the notify-center path, the use case result is posted as-is.
                val result = getNotifyCenterDataUseCase.connectToGoogleServer()
                statusResult.postValue(result)
            }
        }
    }
}
