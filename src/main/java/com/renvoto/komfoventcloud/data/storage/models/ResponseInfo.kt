/*
 * Response metadata such as result flag, request id, action and count, defaulting to false, empty
 * or zero.
 */
package com.renvoto.komfoventcloud.data.storage.models

data class ResponseInfo (
    val result: Boolean = false,
    val requestid: String = "",
    val action: String = "",
    val lastupdate: Long = 0L,
    val privacyagreement: String = "",
    val count: Int = 0,
)
