/*
 * Holds a response error value of any type, 0 by default.
 */
package com.renvoto.komfoventcloud.data.storage.models

data class ResponseData (
    var error: Any = 0,
)
