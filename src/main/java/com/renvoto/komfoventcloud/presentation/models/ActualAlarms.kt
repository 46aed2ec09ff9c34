/*
 * Holds a timestamp, an active alarm count and integer alarm entries.
 */
package com.renvoto.komfoventcloud.presentation.models

data class ActualAlarms(val date: Long= 0,
                        val activealarmscount: Int = 0,
                        val alarms: ArrayList<Int> = arrayListOf()){
}
