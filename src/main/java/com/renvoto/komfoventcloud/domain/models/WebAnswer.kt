/*
 * Reply holder whose @Volatile received flag makes writes to it visible across threads.
 */
package com.renvoto.komfoventcloud.domain.models

class WebAnswer(
    @Volatile var received: Boolean = false,
    var result: Boolean = false,
    var response: String = ""
)
