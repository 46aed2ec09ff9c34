/*
 * Holds four integer configuration values, each defaulting to -255, plus fixed name and type
 * labels.
 */
package com.renvoto.komfoventcloud.presentation.models

data class AhuConfigurationData(
    val maximumsupplyflow: Int= -255,
    val maximumeextractflow: Int = -255,
    val mainmodulefw: Int = -255,
    val heatexchangertype: Int = -255){

    /**
     * Builds a new list on every read, naming the properties in constructor order.
     */
    val list: ArrayList<String>
        get() = arrayListOf(
            "maximumsupplyflow",
            "maximumeextractflow",
            "mainmodulefw",
            "heatexchangertype")

    val type: String
        get() = "AhuConfigurationData"
}
