/*
 * Network access for the scanner: the phone's own IP address and one request per host.
 */
package com.renvoto.komfoventcloud.domain.repository

interface ScanNetworkRepInterface {
    fun getPhoneIpAddress(): String
    fun sendRequestToIp(ip: String, connTo: Int, waitAnswerTo: Int): String
}
