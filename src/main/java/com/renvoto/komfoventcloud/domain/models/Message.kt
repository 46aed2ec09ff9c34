/*
 * Holds one text in six languages, one field per code, each empty by default.
 */
package com.renvoto.komfoventcloud.domain.models

class Message(
    val en: String = "",
    val pl: String = "",
    val ru: String = "",
    val fr: String = "",
    val lt: String = "",
    val nl: String = ""
)
