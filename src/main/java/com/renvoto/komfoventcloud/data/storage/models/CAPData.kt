package com.renvoto.komfoventcloud.data.storage.models

import com.google.gson.annotations.SerializedName

// Общий класс для преобразования json списка параметров CAP файла
data class CAPData (
    @SerializedName("ResponseInfo") var responseInfo: ResponseInfo,
    @SerializedName("ResponseData") var responseData: ResponseData
)
