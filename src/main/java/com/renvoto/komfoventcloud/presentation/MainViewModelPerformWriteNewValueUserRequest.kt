package com.renvoto.komfoventcloud.presentation

import com.renvoto.komfoventcloud.presentation.models.MainActivityData

fun MainViewModel.performWriteNewValueUserRequest(paramName: String, value: String) {
    val data = MainActivityData()
    val answer = sendRequestToCloudUseCase.sendWriteSingleValRequestToCloud(paramName, value)

    if (!answer.result) {
        data.errorMsg = answer.error
    }

    // isTimeUpdated is set only after a successful write; progress stops either way.
    if (paramName == "timetsinceepoch" && answer.result) {
        isTimeUpdated = true
    }
    stopProgress()
}
