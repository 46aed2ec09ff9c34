/*
 * Declares a single connectivity request to Google whose outcome comes back as a WebAnswer.
 */
package com.renvoto.komfoventcloud.domain.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer

interface GoogleTestRepInterface {
    fun connectToGoogle(): WebAnswer
}
