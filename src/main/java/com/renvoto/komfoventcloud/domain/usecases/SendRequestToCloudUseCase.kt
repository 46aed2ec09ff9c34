/*
 * Sends read and write requests for a device's parameters to the cloud server repository and
 * stores the values that come back through SaveCloudDataUseCase. Every call except
 * sendReadRequestToCloud takes its session id from GetAhuDeviceCollectionUseCase, which also
 * supplies the stored device list and selected index. reConnect uses that device's id and password
 * to ask GetCloudConnectionSessionIdUseCase for a new connection. A multi-parameter write that
 * includes "newpassword" is handled apart from other writes: the reply becomes the selected
 * device's stored password instead of being saved as parameter values.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer
import com.renvoto.komfoventcloud.domain.models.UserStorageData
import com.renvoto.komfoventcloud.domain.models.WriteSingleAnswer
import com.renvoto.komfoventcloud.domain.repository.CloudServerRepInterface

class SendRequestToCloudUseCase(
    private val saveCloudDataUseCase: SaveCloudDataUseCase,
    private val cloudServerRepInterface: CloudServerRepInterface,
    private val getCloudConnectionSessionIdUseCase: GetCloudConnectionSessionIdUseCase,
    private val getAhuDeviceCollectionUseCase: GetAhuDeviceCollectionUseCase
) {
    /**
     * Uses the caller's session id rather than the stored one, and saves the returned names and
     * values as periodical parameters before handing back the full answer.
     */
    fun sendReadRequestToCloud(
        type: String,
        params: ArrayList<String>,
        sessionId: String
    ): CloudRqAnswer {
        val answer = cloudServerRepInterface.sendReadRequestToCloudServer(type, params, sessionId)
        val data = CloudData(answer.paramNames, answer.paramValues)
        saveCloudDataUseCase.savePeriodicalParameters(data)
        return answer
    }

    /**
     * Dots and commas are removed rather than converted, so "21.5" is sent as "215" and "1,000.5"
     * as "10005"; the server side is expected to read the value in that scaled form.
     */
    fun sendWriteSingleValRequestToCloud(param: String, newVal: String): WriteSingleAnswer {
        var newValue = newVal
        if (newValue.contains(".") || newValue.contains(",")) {
            try {
                newValue = newValue.filterNot { it == '.' }
                newValue = newValue.filterNot { it == ',' }
            } catch (e: Exception) {
                return WriteSingleAnswer(false, "", e.toString())
            }
        }
        val answer = send(param, newValue)
        // A reply counts as success only when it is non-empty and has no "[error]" marker;
        // otherwise the raw reply becomes the error text.
        if (answer.isNotEmpty() && !answer.contains("[error]")) {
            saveCloudDataUseCase.saveSingleWriteRqResult(param, answer)
            return WriteSingleAnswer(true, answer, "")
        } else return WriteSingleAnswer(false, "", answer)
    }

    fun sendWriteMultiValRequestToCloud(
        params: ArrayList<String>,
        newValues: ArrayList<String>
    ): WriteSingleAnswer {
        if (params.size != newValues.size) {
            return WriteSingleAnswer(
                false,
                "",
                error = "params size != new values size"
            )
        }
        // Lists of different lengths are rejected above before any request is made, so the cloud
        // always receives matching parameter and value pairs.
        val sessionId = getAhuDeviceCollectionUseCase.getSessionId()
        val answer = cloudServerRepInterface.sendWriteMultiParamsRQToCloudServer(
            params, newValues,
            sessionId
        )
        return getAnswerByParamsType(params, answer)
    }

    /**
     * Returns false without contacting the cloud when no device is stored, and true only when the
     * connection answer's next action is the success code.
     */
    fun reConnect(): Boolean {
        val lastUsedDevice = getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
        val deviceCollection = getAhuDeviceCollectionUseCase.getUserStorage()
        if (deviceCollection.deviceList.size > 0) {
            // A selected index past the end of the list takes the first device, as at start-up.
            val device = deviceCollection.deviceList[if (lastUsedDevice > deviceCollection.deviceList.size - 1) 0 else lastUsedDevice]
            val deviceID = device.id
            val pass = device.psw
            val answer = getCloudConnectionSessionIdUseCase.connectToCloud(
                deviceID,
                pass
            )
            if (answer.nextAction == Def.CLOUD_CONNECTION_SUCCESS) {
                return true
            } else {
                return false
            }
        }
        return false
    }

    /**
     * The mode string is sent as the only parameter, with an empty type, and the result is
     * whatever the save of the returned values reports.
     */
    fun readScheduledData(mode: String): Boolean {
        var result = true
        val sessId = getAhuDeviceCollectionUseCase.getSessionId()
        val params = arrayListOf(mode)
        val currentSchedData = cloudServerRepInterface.sendReadRequestToCloudServer(
            "",
            params,
            sessId
        )
        val savingAnswer = saveCloudDataUseCase.savePeriodicalParameters(
            CloudData(
                currentSchedData.paramNames,
                currentSchedData.paramValues
            )
        )
        if (!savingAnswer) {
            result = false
        }
        return result
    }

    private fun send(param: String, value: String): String {
        val sessionId = getAhuDeviceCollectionUseCase.getSessionId()
        return cloudServerRepInterface.sendWriteSingleParamRQToCloudServer(
            param, value,
            sessionId
        )
    }

    /**
     * The password case is tested first; otherwise a reply with fewer entries than parameters
     * counts as failure, and a complete one is saved entry by entry.
     */
    private fun getAnswerByParamsType(
        params: ArrayList<String>,
        cAnswer: ArrayList<String>
    ): WriteSingleAnswer {

        if (isSpecialCase("newpassword", params, cAnswer)) {
            val newPsw = getAnswer(cAnswer)
            val deviceIndex = getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
            val currentDevice = getAhuDeviceCollectionUseCase.getUserStorage().deviceList[deviceIndex]
            currentDevice.psw = newPsw
            getAhuDeviceCollectionUseCase.updateAhuDevice(deviceIndex, currentDevice)
            return WriteSingleAnswer(true, newPsw)
        }

        //ERROR || NOT ENOUGHT DATA
        if (cAnswer.size < params.size) {
            // The first reply entry is taken as the error text, and "Error" is used when the reply
            // is empty.
            try {
                return WriteSingleAnswer(false, error = cAnswer[0])
            } catch (e: IndexOutOfBoundsException) {
                return WriteSingleAnswer(false, error = "Error")
            }
        }

        //MULTI-WRITE PARAMS
        val outPut = StringBuilder()
        // Entries are paired with parameters by position and joined with semicolons, so params [a,
        // b] and reply ["1", "2"] save a=1 and b=2 and return "1;2".
        for (i in cAnswer.indices)
            if (i < cAnswer.size - 1) {
                outPut.append(cAnswer[i]).append(";")
                saveCloudDataUseCase.saveSingleWriteRqResult(params[i], cAnswer[i])
            } else
            {
                outPut.append(cAnswer[i])
                saveCloudDataUseCase.saveSingleWriteRqResult(params[i], cAnswer[i])
            }
        return WriteSingleAnswer(true, outPut.toString())
    }

    /**
     * Concatenates all entries without separators and trims the result, so ["ab", "cd "] gives
     * "abcd"; a reply with a single entry gives an empty string.
     */
    private fun getAnswer(cAnswer: ArrayList<String>): String {
        val answerBuilder = StringBuilder()
        if (cAnswer.size > 1) {
            for (one in cAnswer) {
                answerBuilder.append(one)
            }
        }
        return answerBuilder.toString().trim()
    }

    /**
     * A reply whose first entry contains "Exception", "fail" or "error" is never treated as a
     * special case, even when the parameter is listed.
     */
    private fun isSpecialCase(
        specialStr: String,
        params: ArrayList<String>,
        answer: ArrayList<String>
    ): Boolean {
        if (params.size <= 0) {
            return false
        }
        if (answer.size <= 0) {
            return false
        }
        if (answer[0].contains("Exception")) {
            return false
        }
        if (answer[0].contains("fail")) {
            return false
        }
        if (answer[0].contains("error")) {
            return false
        }
        for (item in params) {
            if (item == specialStr) {
                return true
            }
        }
        return false
    }
}
