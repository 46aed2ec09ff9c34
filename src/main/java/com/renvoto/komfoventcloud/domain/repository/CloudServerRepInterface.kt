/*
 * Declares the cloud-server operations the use cases depend on. A login with user credentials,
 * optionally with an agreement state, returns a session id, which the read and write requests then
 * take as their last argument.
 */
package com.renvoto.komfoventcloud.domain.repository

import com.renvoto.komfoventcloud.domain.models.CloudAnswer
import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer

interface CloudServerRepInterface {
    fun connectToCloudServer(userId: String, userPsw: String): CloudAnswer
    /**
     * Called by connectToCloudWithAgreement; its answer goes through the same makeResponse
     * handling as the plain login.
     */
    fun connectToCloudServer(userId: String, userPsw: String, agreementState: String): CloudAnswer
    fun sendReadRequestToCloudServer(
        type: String,
        params: ArrayList<String>,
        sessionId: String
    ): CloudRqAnswer

    fun sendWriteSingleParamRQToCloudServer(
        param: String,
        value: String,
        sessionId: String
    ): String

    fun sendWriteMultiParamsRQToCloudServer(
        params: ArrayList<String>,
        values: ArrayList<String>,
        sessionId: String
    ): ArrayList<String>
}
