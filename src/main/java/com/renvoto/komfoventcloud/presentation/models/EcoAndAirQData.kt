/*
 * Holds ten read-only setting values: nine strings that default to empty, and
 * constantheatrecovery, an Int that defaults to -255. It also offers a fixed type tag and the
 * ordered property names.
 */
package com.renvoto.komfoventcloud.presentation.models

data class EcoAndAirQData(
    val heatingenable: String = "",
    val coolingenable: String = "",
    val freeheatingcooling: String = "",
    val constantheatrecovery: Int = -255,
    val minsupplytemp: String = "",
    val maxsupplytemp: String = "",
    val airqualitysetpoint: String = "",
    val humiditysetpoint: String = "",
    val temperaturesetpoint: String = "",
    val airqualityheating: String = ""
) {
    /**
     * Same for every instance; as a body property it is left out of equals, hashCode, copy and
     * toString.
     */
    val type: String
        get() = "EcoAndAirQData"

    // Property names in constructor order; a new list on every access
    val list: ArrayList<String>
        get() = arrayListOf(
            "heatingenable",
            "coolingenable",
            "freeheatingcooling",
            "constantheatrecovery",
            "minsupplytemp",
            "maxsupplytemp",
            "airqualitysetpoint",
            "humiditysetpoint",
            "temperaturesetpoint",
            "airqualityheating"
        )
}
