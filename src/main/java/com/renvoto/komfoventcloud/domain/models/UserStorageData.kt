/*
 * Pairs a selected value fixed at construction with a replaceable, mutable ArrayList of AhuDevice
 * entries.
 */
package com.renvoto.komfoventcloud.domain.models

class UserStorageData(
    val selected: Int,
    var deviceList: ArrayList<AhuDevice>
)
