/*
 * Declares one request to the notify center whose outcome comes back as a WebAnswer.
 */
package com.renvoto.komfoventcloud.domain.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer

interface NotifyCenterRepInterface {
    fun connectToNotifyCenter(): WebAnswer
}
