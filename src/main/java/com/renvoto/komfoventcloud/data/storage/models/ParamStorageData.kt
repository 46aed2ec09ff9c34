/*
 * Named parameter record with two string lists and a user data string, all empty by default.
 */
package com.renvoto.komfoventcloud.data.storage.models

import java.util.ArrayList

class ParamStorageData(
    val name: String,
    val strArrValue: ArrayList<String> = arrayListOf(),
    val intArrValue: ArrayList<String> = arrayListOf(),
    val userData: String = "" // Контейнер для пользовательских данных
)
