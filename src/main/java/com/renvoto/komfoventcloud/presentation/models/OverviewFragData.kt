package com.renvoto.komfoventcloud.presentation.models

/**
 * outdoorTemp is the only read-only field; flows and filterImpurity default to 0.
 */
data class OverviewFragData(
    val outdoorTemp: String = "",
    var supplyTemp: String = "",
    var extractTemp: String = "",
    var supplyFlow: Int = 0,
    var extractFlow: Int = 0,
    var filterImpurity: Int = 0,
    var humidity: String = "") {}
