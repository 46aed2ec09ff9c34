/*
 * Holds the unit's heat exchanger type, 0 by default, and lists the parameter names to
 * synchronise.
 */
package com.renvoto.komfoventcloud.data.storage.models

data class CfgData(
    val heatexchangertype: Int = 0
) {
    // Функция добавления параметров для синхронизации
    fun getCfgDataParams(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("heatexchangertype")

        return list
    }
}
