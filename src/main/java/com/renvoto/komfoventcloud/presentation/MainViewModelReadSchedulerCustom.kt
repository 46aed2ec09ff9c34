/*
 * Requests the custom scheduler parameter for the given session and returns the cloud answer
 * unparsed.
 */
package com.renvoto.komfoventcloud.presentation

import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer

fun MainViewModel.readSchedulerCustom(sessionId: String): CloudRqAnswer {
    val parameters = arrayListOf("schedullercustom")
    return sendRequestToCloudUseCase.sendReadRequestToCloud("", parameters, sessionId)
}
