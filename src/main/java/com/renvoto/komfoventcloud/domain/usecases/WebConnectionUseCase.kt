/*
 * Connects to a notify-center service and to a Google test endpoint, and turns each result into
 * ObserverData that carries a Def action code plus optional text. Each connect method stores the
 * repository's WebAnswer in a shared field, and observerDataCreator then reads that field, so it
 * must run after the answer has been set. A successful notify-center reply is parsed from JSON
 * into NotifyCenterData and saved to internal memory. The saved show, period and message fields
 * then decide whether a message is shown and in which language.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.domain.models.WebAnswer
import com.renvoto.komfoventcloud.domain.repository.GoogleTestRepInterface
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface
import com.renvoto.komfoventcloud.domain.repository.NotifyCenterRepInterface
import com.google.gson.Gson
import java.util.Locale

class WebConnectionUseCase(
    private val notifyCenterRepInterface: NotifyCenterRepInterface,
    private val internalMemRepoInterface: InternalMemRepoInterface,
    private val googleTestRepInterface: GoogleTestRepInterface
) {
    /**
     * Shared between the connect methods and observerDataCreator; the error branch reads its
     * response text, so it always reflects the most recent connection attempt.
     */
    private var answer = WebAnswer()

    fun connectToNotifyCenter(): ObserverData {
        answer = notifyCenterRepInterface.connectToNotifyCenter()
        if (answer.result) {
            updateUserStorageData(answer.response)
            val notifyCenterData = internalMemRepoInterface.getNotifyCenterData()
            val isNeedToShowNotifyMsg = internalMemRepoInterface.getUserSettingsIsNeedToShowNotifyMsg()
            // When show is 1 and period is anything other than 1, the message is shown every time
            // and the stored flag is set. When period is 1, the message appears once and the flag
            // is cleared until a later reply with another period sets it again.
            if (notifyCenterData.show == 1) {
                if (notifyCenterData.period != 1) {
                    internalMemRepoInterface.saveUserSettingsIsNeedToShowNotifyMsg(true)
                    return observerDataCreator(Def.NOTIFY_CENTER_CONNECTION_SUCCESS_MSG)
                } else { //period == 1
                    if (isNeedToShowNotifyMsg) {
                        internalMemRepoInterface.saveUserSettingsIsNeedToShowNotifyMsg(false)
                        return observerDataCreator(Def.NOTIFY_CENTER_CONNECTION_SUCCESS_MSG)
                    } else {
                        return observerDataCreator(Def.NOTIFY_CENTER_CONNECTION_SUCCESS_NO_MSG)
                    }
                }
            } else return observerDataCreator(Def.NOTIFY_CENTER_CONNECTION_SUCCESS_NO_MSG)
        } else return observerDataCreator(Def.SHOW_NOTIFY_CENTER_ERROR)
    }

    fun connectToGoogleServer(): ObserverData {
        answer = googleTestRepInterface.connectToGoogle()
        return if (answer.result) observerDataCreator(Def.GOOGLE_CONNECTION_SUCCESS)
        else observerDataCreator(Def.GOOGLE_CONNECTION_FAIL)
    }

    fun getNotifyCenterData(): NotifyCenterData {
        return internalMemRepoInterface.getNotifyCenterData()
    }

    /**
     * The JSON reply is mapped straight onto NotifyCenterData; if parsing fails, the exception is
     * only printed and the previously saved data stays in use.
     */
    private fun updateUserStorageData(response: String) {
        try {
            val gson = Gson()
            val newData = gson.fromJson(
                response,
                NotifyCenterData::class.java
            )
            internalMemRepoInterface.saveNotifyCenterData(newData)
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    /**
     * Only the error and message actions add text; any other action code returns ObserverData with
     * the action alone.
     */
    private fun observerDataCreator(action: Int): ObserverData {
        return when (action) {
            Def.SHOW_NOTIFY_CENTER_ERROR -> {
                // The response is matched against known substrings in order, so the first match
                // decides the code, and a reply that matches none of them reports "??".
                if (answer.response.contains("failed to connect to www.vendor-cloud.example")
                    || answer.response.contains("timeout")
                ) {
                    return ObserverData(action, "408 Request Timeout")
                }
                if (answer.response.contains("No address associated with hostname")) {
                    return ObserverData(action, "110 No address associated with hostname")
                }
                if (answer.response.contains("StringIndexOutOfBoundsException")) {
                    return ObserverData(action, "400 Bad address")
                }
                if (answer.response.contains("Not Found")) {
                    return ObserverData(action, "404 Notify center not accessible")
                }
                return ObserverData(action, "??")
            }
            Def.NOTIFY_CENTER_CONNECTION_SUCCESS_MSG -> {
                // displayLanguage gives the language name in the device's own locale, such as
                // "français" on a French device, so the branch labels must be written in those
                // native forms.
                val currentLanguage = Locale.getDefault().displayLanguage
                var details = when (currentLanguage) {  //"Nederlands || français || русский || lietuvių || polski"
                    "Nederlands" -> internalMemRepoInterface.getNotifyCenterData().message.nl
                    "français" -> internalMemRepoInterface.getNotifyCenterData().message.fr
                    "русский" -> internalMemRepoInterface.getNotifyCenterData().message.ru
                    "lietuvių" -> internalMemRepoInterface.getNotifyCenterData().message.en
                    "polski" -> internalMemRepoInterface.getNotifyCenterData().message.pl
                    else -> internalMemRepoInterface.getNotifyCenterData().message.en
                }
                // A language whose message is empty falls back to the English text.
                if (details == "") {
                    details = internalMemRepoInterface.getNotifyCenterData().message.en
                }
                return ObserverData(action, details)
            }
            else -> ObserverData(action)
        }
    }

}
