/*
 * Requests the home scheduler parameter for the given session and returns the cloud answer
 * unparsed.
 */
package com.renvoto.komfoventcloud.presentation

import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer

fun MainViewModel.readSchedulerHome(sessionId: String): CloudRqAnswer {
    val parameters = arrayListOf("schedullerhome")
    return sendRequestToCloudUseCase.sendReadRequestToCloud("", parameters, sessionId)
}
