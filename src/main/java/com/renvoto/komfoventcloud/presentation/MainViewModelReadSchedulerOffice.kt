/*
 * Sends a read request for the office scheduler parameter without returning the answer.
 */
package com.renvoto.komfoventcloud.presentation

fun MainViewModel.readSchedulerOffice(sessionId: String) {
    val parameters = arrayListOf("schedulleroffice")
    sendRequestToCloudUseCase.sendReadRequestToCloud("", parameters, sessionId)
}
