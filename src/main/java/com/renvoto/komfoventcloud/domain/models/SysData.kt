/*
 * Aggregates nullable network, web, notification and cloud state; the getters return an empty
 * string or false whenever the part they read is null.
 */
package com.renvoto.komfoventcloud.domain.models

class SysData(
    var networkData: NtwData?,
    var webAnswer: WebAnswer?,
    var notifyCenterData: NotifyCenterData?,
    var cloudAnswer: CloudAnswer?,
    var cloudData: CloudData?
) {
    fun getLastIpNo(): String {
        return networkData?.lastIpNo?.toString() ?: ""
    }
    fun getCloudAnswerResult(): Boolean {
        return cloudAnswer?.result ?: false
    }
    fun getSessionId(): String {
        return cloudAnswer?.sessionId ?: ""
    }
    fun setLastIpNo(value: Int) {
        if (networkData != null) {
            networkData?.lastIpNo = value
        } else {
            // With no NtwData yet, create one holding only the given value, with every other field
            // at its empty default.
            networkData = NtwData(false, false, value, "", "", "")
        }
    }
}
