/*
 * Holds one device's name, id, psw and ip as mutable strings, plus an other flag, all empty or
 * false by default.
 */
package com.renvoto.komfoventcloud.domain.models

class AhuDevice(
    var name: String = "",
    var id: String = "",
    var psw: String = "",
    var ip: String = "",
    var other: Boolean = false
)
