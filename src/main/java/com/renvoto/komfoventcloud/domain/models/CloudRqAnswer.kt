/*
 * Request reply holding a result flag, numeric id, parameter name and value lists, and an error
 * string.
 */
package com.renvoto.komfoventcloud.domain.models

class CloudRqAnswer(
    var result: Boolean = false,
    var id: Int = 0,
    var paramNames: ArrayList<String> = ArrayList(),
    var paramValues: ArrayList<String> = ArrayList(),
    var error: String = ""
)
