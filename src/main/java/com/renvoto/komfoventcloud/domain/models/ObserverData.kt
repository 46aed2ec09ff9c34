/*
 * Carries a required nextAction code plus optional string, integer and boolean payloads; intData
 * defaults to 255.
 */
package com.renvoto.komfoventcloud.domain.models

class ObserverData (
    val nextAction: Int,
    val strData: String = "",
    val intData: Int = 255,
    val boolData: Boolean = false
)
