/*
 * Logs in to the cloud server and turns the server's answer into an ObserverData that names the
 * next action. Both connect methods share makeResponse. On a successful answer it parses connData
 * with Gson into CloudAhuData, saves the flattened result to internal storage and then checks the
 * session id. getMainFw and getPanelFw flatten firmware versions into dotted strings.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudAnswer
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.domain.repository.CloudServerRepInterface
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface
import com.google.gson.Gson

class GetCloudConnectionSessionIdUseCase(
    private val cloudServerRepInterface: CloudServerRepInterface,
    private val internalMemRepoInterface: InternalMemRepoInterface
) {
    private val gson = Gson()

    fun connectToCloud(id: String, pass: String): ObserverData {
        return makeResponse(cloudServerRepInterface.connectToCloudServer(id, pass))
    }

    fun connectToCloudWithAgreement(id: String, pass: String, agreementState: String): ObserverData {
        return makeResponse(cloudServerRepInterface.connectToCloudServer(id, pass, agreementState))
    }

    private fun makeResponse(answer: CloudAnswer): ObserverData {
        if (answer.result) {
            val app = mapToCloudAhuData(answer)
            internalMemRepoInterface.saveCloudAhuData(app)
            // The cloud data is saved before this check. So it is stored even when the session id
            // is empty or the literal text "null" and the action is a failure.
            return if (answer.sessionId.isNotEmpty() && answer.sessionId != "null") {
                ObserverData(nextAction = Def.CLOUD_CONNECTION_SUCCESS, strData = answer.sessionId, boolData = true)
            } else {
                ObserverData(nextAction = Def.CLOUD_CONNECTION_FAIL, strData = "failure", boolData = false)
            }
        } else if (!answer.result && answer.connData == "11" && answer.sessionId.isEmpty()) {
            return ObserverData(nextAction = Def.AGREEMENT_FAIL_OPEN_AGREEMENT, strData = answer.connData)
        }
        return ObserverData(nextAction = Def.CLOUD_CONNECTION_FAIL, strData = answer.connData)
    }

    private fun mapToCloudAhuData(cloudAnswer: CloudAnswer): CloudAhuData.UseInApp {

        val dataClass = gson.fromJson(cloudAnswer.connData, CloudAhuData.CloudObjects::class.java)
        // When the parsed responseInfo reports no result, this returns an all-empty UseInApp with
        // zero times and an empty session id, which makeResponse still saves.
        return if (dataClass.responseInfo.result) {
            CloudAhuData.UseInApp(
                lastUpdate = dataClass.responseInfo.lastupdate,
                privacy = dataClass.responseInfo.privacyagreement,
                id = dataClass.responseData.id,
                gmtTime = dataClass.responseData.gmttime,
                mainFw = getMainFw(dataClass.responseData.mainmodulefw),
                panel1Fw = getPanelFw(dataClass.responseData.ctrlpanelfw1),
                panel2Fw = getPanelFw(dataClass.responseData.ctrlpanelfw2),
                sessionId = cloudAnswer.sessionId
            )
        } else {
            CloudAhuData.UseInApp(
                lastUpdate = 0L,
                privacy = "",
                id = "",
                gmtTime = 0L,
                mainFw = "",
                panel1Fw = "",
                panel2Fw = "",
                sessionId = ""
            )
        }
    }

    private fun getMainFw(mainModuleFw: CloudAhuData.MainModuleFw): String {
        return "${mainModuleFw.client}." + mainModuleFw.hardware + "." + mainModuleFw.config + ".${mainModuleFw.release}"
    }

    private fun getPanelFw(ctrlPanelFw: Any?): String {
        return try {
            // The panel value arrives untyped, so its string form is parsed as JSON. Any exception
            // during parsing or field access is caught and yields "--", the same as "unreachable".
            val panelFwText = ctrlPanelFw.toString()
            return if (panelFwText != "unreachable") {
                val dataClass = gson.fromJson(panelFwText, CloudAhuData.PanelFw::class.java)
                "${dataClass.client}." + dataClass.hardware + "." + dataClass.config + ".${dataClass.release}"
            } else {
                "--"
            }
        } catch (e: Exception) {
            "--"
        }
    }

}
