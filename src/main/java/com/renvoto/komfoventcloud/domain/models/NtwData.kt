/*
 * Holds scan status flags, address, id and error strings, all defaulted; only lastIpNo can change
 * after construction.
 */
package com.renvoto.komfoventcloud.domain.models

class NtwData (
    val isDataAvailable: Boolean = false,
    val isScanFinished: Boolean = false,
    var lastIpNo: Int = 1,
    val ip: String = "",
    val ahuId: String = "",
    val error: String = "",
)
