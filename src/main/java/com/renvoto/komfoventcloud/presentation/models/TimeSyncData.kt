/*
 * Carries one epoch-time integer defaulting to -255, with its property-name list and a type label.
 */
package com.renvoto.komfoventcloud.presentation.models

data class TimeSyncData(val timetsinceepoch: Int = -255){
    fun getList(): ArrayList<String> {
        val temp = ArrayList<String>()
        temp.add("timetsinceepoch")
        return temp
    }
    fun getType(): String {
        return "TimeSinchData"
    }
}
