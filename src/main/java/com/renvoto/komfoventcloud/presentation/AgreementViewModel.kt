/*
 * Runs the privacy-agreement screen. It downloads the agreement text in the device language, sends
 * the selected device's agreement value to the cloud, and retries the cloud connection. Each
 * action starts its own IO coroutine scope and reports its outcome as a Def code wrapped in
 * ObserverData on processStatus. A separate Boolean flag drives the progress indicator. All
 * updates use postValue, so background coroutines can publish them, and observers receive them on
 * the main thread.
 */
package com.renvoto.komfoventcloud.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetUserAgreementDataUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AgreementViewModel(
    private val getAhuDeviceCollectionUseCase: GetAhuDeviceCollectionUseCase,
    val sendRequestToCloudUseCase: SendRequestToCloudUseCase,
    val getCloudConnectionSessionIdUseCase: GetCloudConnectionSessionIdUseCase,
    val getUserAgreementDataUseCase: GetUserAgreementDataUseCase,
) :
    ViewModel() {

    /**
     * Shared by reconnect and sendChangeValueRequest. With it at 0, five successful reConnect
     * calls report success and raise it to 5. The sixth call fails, resets it to 0 and increments
     * it to 1.
     */
    var reconnectCounter: Int = 0
    internal var statusResult = MutableLiveData<ObserverData>()
    val processStatus: LiveData<ObserverData> = statusResult

    /**
     * Set true when a download or refusal starts. Cleared when the download ends, when a write
     * succeeds or when reconnect fails.
     */
    private val agreementProgressState = MutableLiveData<Boolean>()
    val agreementProgressStateResultLiveData: LiveData<Boolean> =
        agreementProgressState


    fun sendMessageDisagree() {
        startProgress()
        CoroutineScope(Dispatchers.IO).launch {
            val index = getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
            // A selected index past the end of the list takes the first device, as at start-up.
            val device = getAhuDeviceCollectionUseCase.getUserStorage().deviceList.let { it[if (index > it.size - 1) 0 else index] }
            // The device id is turned into bytes and sent hex-encoded, while the password goes as
            // its string form.
            val bytes = Utility.convertUserIdToByteArray(device.id)
            // Names pair with paramValues by position. The refusal sends "0" for privacyagreement,
            // where connectToCloud sends "1".
            val listOfParameters: ArrayList<String> = arrayListOf("id", "pass", "privacyagreement")
            val paramValues: ArrayList<String> = arrayListOf(
                Utility.toHex4(bytes).toString(),
                device.psw.toString(),
                "0"
            )
            sendChangeValueRequest(listOfParameters, paramValues)

        }
    }

    fun reconnect() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                launch {
                    val response = sendRequestToCloudUseCase.reConnect()
                    // Success needs both a true response and fewer than five earlier attempts. Any
                    // other case posts a failure and ends the progress indicator.
                    if (response && reconnectCounter < 5) {
                        statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_SUCCESS))
                    } else {
                        statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_FAIL))
                        reconnectCounter = 0
                        stopProgress()
                    }
                    reconnectCounter++
                }
            }
        }
    }

    fun connectToCloudServer() {
        val userStorage = getAhuDeviceCollectionUseCase.getUserStorage()
        // The selection is read on the calling thread before the coroutine starts. An out-of-range
        // value falls back to the first device here too.
        val device = userStorage.deviceList.let { it[if (userStorage.selected > it.size - 1) 0 else userStorage.selected] }
        CoroutineScope(Dispatchers.IO).launch {
            connectToCloud(device)
        }
    }

    // The language code is appended; the agreement.address setting points it at another server.
    private val agreementAddress =
        System.getProperty("agreement.address", "https://cloud.ventilation.example/privacyagreement.html?language=")

    fun getAgreementContent() {
        startProgress()
        // Any language not matched below keeps the EN suffix. displayLanguage is the language's
        // name in the default locale, so a Polish locale yields "polski".
        var language = "${agreementAddress}EN"
        when (Locale.getDefault().displayLanguage) {
            "polski" -> {
                language = "${agreementAddress}PL"
            }
            "français" -> {
                language = "${agreementAddress}FR"
            }
            "Nederlands" -> {
                language = "${agreementAddress}NL"
            }
            "lietuvių" -> {
                language = "${agreementAddress}LT"
            }
            "русский" -> {
                language = "${agreementAddress}RU"
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            connectToAgreementServer(language)
        }
    }

    /**
     * A successful write and error "[error]: 3" both post AGREEMENT_FAIL_NEXT_DEVICE_LIST. Only
     * the success branch resets the counter and stops progress. Every other error posts RECONNECT
     * and leaves progress running.
     */
    private suspend fun sendChangeValueRequest(
        paramNames: ArrayList<String>,
        value: ArrayList<String>,
    ) {
        withContext(Dispatchers.IO) {
            launch {
                val response = sendRequestToCloudUseCase.sendWriteMultiValRequestToCloud(paramNames, value)
                if (response.result) {
                    statusResult.postValue(ObserverData(Def.AGREEMENT_FAIL_NEXT_DEVICE_LIST))
                    reconnectCounter = 0
                    stopProgress()
                } else {
                    if (response.error == "[error]: 3") {
                        statusResult.postValue(ObserverData(Def.AGREEMENT_FAIL_NEXT_DEVICE_LIST))
                    } else {
                        statusResult.postValue(ObserverData(Def.RECONNECT))
                    }
                }
            }
        }
    }

    private fun startProgress() {
        agreementProgressState.postValue(true)
    }

    internal fun stopProgress() {
        agreementProgressState.postValue(false)
    }

    /**
     * Connects with "1" as the agreement value. A true boolData posts AGREEMENT_SET_SUCCESSFULLY,
     * and anything else posts CLOUD_CONNECTION_FAIL. Progress is left unchanged.
     */
    private suspend fun connectToCloud(device: AhuDevice) {
        withContext(Dispatchers.IO) {
            launch {
                val resultData =
                    getCloudConnectionSessionIdUseCase.connectToCloudWithAgreement(
                        device.id,
                        device.psw,
                        "1"
                    )
                if (resultData.boolData) {
                    statusResult.postValue(
                        ObserverData(Def.AGREEMENT_SET_SUCCESSFULLY)
                    )
                } else statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_FAIL))
            }
        }
    }

    private suspend fun connectToAgreementServer(link: String) {
        withContext(Dispatchers.IO) {
            launch {
                val agreementText = getUserAgreementDataUseCase.getAgreementText(link)
                // The use case's literal "Error" marks failure. Any other returned text is treated
                // as the agreement and sent with the success code.
                if (agreementText != "Error") {
                    statusResult.postValue(
                        ObserverData(Def.AGREEMENT_DOWNLOAD_SUCCESSFULLY, agreementText)
                    )
                } else statusResult.postValue(ObserverData(Def.AGREEMENT_DOWNLOAD_FAIL))
                // Runs after either outcome, so the progress flag clears whether or not the
                // download worked.
                stopProgress()
            }
        }
    }


}
