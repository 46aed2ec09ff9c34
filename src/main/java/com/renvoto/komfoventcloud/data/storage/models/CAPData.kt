package com.renvoto.komfoventcloud.data.storage.models

// Общий класс для преобразования json списка параметров CAP файла
data class CAPData (
    var ResponseInfo: ResponseInfo,
    var ResponseData: ResponseData
)
