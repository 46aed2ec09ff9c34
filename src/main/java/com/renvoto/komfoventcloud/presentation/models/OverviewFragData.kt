package com.renvoto.komfoventcloud.presentation.models

/**
 * Flows and filterImpurity default to 0.
 */
data class OverviewFragData(
    var outdoorTemp: String = "",
    var supplyTemp: String = "",
    var extractTemp: String = "",
    var supplyFlow: Int = 0,
    var extractFlow: Int = 0,
    var filterImpurity: Int = 0,
    var humidity: String = "") {}
