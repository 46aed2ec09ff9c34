package com.renvoto.komfoventcloud.presentation.models

/**
 * Defaults are consistent at start: time 0 shows as "00:00"; syncState starts true.
 */
data class MainActivityData(
    var iconMask: Int = 0,
    var autoState: Boolean = false,
    var ecoState: Boolean = false,
    var time: Long = 0,
    var readableTime: String = "00:00",
    var syncState: Boolean = true,
    var errorMsg: String = ""){}
