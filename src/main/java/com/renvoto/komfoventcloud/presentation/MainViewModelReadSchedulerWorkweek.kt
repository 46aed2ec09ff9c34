/*
 * Requests the workweek scheduler parameter for the given session and returns the cloud answer
 * unparsed.
 */
package com.renvoto.komfoventcloud.presentation

import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer

fun MainViewModel.readSchedulerWorkweek(sessionId: String): CloudRqAnswer {
    val parameters = arrayListOf("schedullerworkweek")
    return sendRequestToCloudUseCase.sendReadRequestToCloud("", parameters, sessionId)
}
