/*
 * Carries a result flag plus connData and sessionId strings, all false or empty by default.
 */
package com.renvoto.komfoventcloud.domain.models

class CloudAnswer(
    var result: Boolean = false,
    var connData: String = "",
    var sessionId: String = ""
)
