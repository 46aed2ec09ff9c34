/*
 * Downloads the agreement text for a language. Returns the response when the WebAnswer reports a
 * result, otherwise the literal text "Error".
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.repository.UserAgreementDownloaderInterface

class GetUserAgreementDataUseCase(private val agreementData: UserAgreementDownloaderInterface) {

    fun getAgreementText(lang: String): String {
        val answer = agreementData.downloadUserAgreement(lang)
        return if (answer.result) {
            answer.response
        } else "Error"
    }
}
