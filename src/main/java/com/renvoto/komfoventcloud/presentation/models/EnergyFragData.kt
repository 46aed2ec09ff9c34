/*
 * Holds six mutable string values, each defaulting to empty, with data-class equality and copy.
 */
package com.renvoto.komfoventcloud.presentation.models

data class EnergyFragData(
    var exchangeEfficiency: String = "",
    var heatRecovery: String = "",
    var consumptionValue: String = "",
    var heaterValue: String = "",
    var progress1: String = "",
    var progress2: String = ""
)
