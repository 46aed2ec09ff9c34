/*
 * Fetches the user agreement for a given language as a WebAnswer.
 */
package com.renvoto.komfoventcloud.domain.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer

interface UserAgreementDownloaderInterface {
    fun downloadUserAgreement(lang: String): WebAnswer
}
