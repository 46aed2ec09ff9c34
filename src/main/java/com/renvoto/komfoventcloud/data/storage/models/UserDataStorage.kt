/*
 * Pairs the user's device list with the position of the selected device.
 */
package com.renvoto.komfoventcloud.data.storage.models

import com.renvoto.komfoventcloud.domain.models.AhuDevice
import java.util.ArrayList

class UserDataStorage(
    val selected: Int,
    val deviceList: ArrayList<AhuDevice>
)
