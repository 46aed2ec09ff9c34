/*
 * Writes one parameter to the cloud, posts any error, marks a successful time write, then stops
 * progress.
 */
package com.renvoto.komfoventcloud.presentation

fun MainViewModel.writeNewValue(paramName: String, value: String) {
    val answer = sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, value)

    if (!answer.result) {
        mainActivityErrorData.postValue(answer.error)
    }

    if (paramName == "timetsinceepoch" && answer.result) {
        isTimeUpdated = true
    }
    stopProgress()
}
