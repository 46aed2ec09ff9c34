/*
 * Holds four scheduler integers, each defaulting to -255, and exposes their property names as
 * strings plus a fixed type label.
 */
package com.renvoto.komfoventcloud.presentation.models

data class SchedulerData (val schedullerhome: Int = -255, val schedulleroffice: Int = -255, val schedullerworkweek: Int = -255, val schedullercustom: Int = -255){
    /**
     * The name order is home, workweek, office, custom.
     */
    fun getList(): ArrayList<String> {
        val temp = ArrayList<String>()
        temp.add("schedullerhome")
        temp.add("schedullerworkweek")
        temp.add("schedulleroffice")
        temp.add("schedullercustom")
        return temp
    }
    fun getType(): String {
        return "SchedulerData"
    }

}
