/*
 * Mutable entry of three integers; as a data class, equality and copy cover all three.
 */
package com.renvoto.komfoventcloud.domain.models

data class SchedulerModeEvent(
    var mode: Int = 0,
    var starttime: Int = 0,
    var stoptime: Int = 0
)
