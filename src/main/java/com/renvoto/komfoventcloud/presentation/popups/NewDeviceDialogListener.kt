/*
 * Receives the device produced by a form, either newly added or edited.
 */
package com.renvoto.komfoventcloud.presentation.popups

import com.renvoto.komfoventcloud.domain.models.AhuDevice

interface NewDeviceDialogListener {
    fun onAddNewFormOK(deviceData: AhuDevice)
    fun onEditFormOK(deviceData: AhuDevice)
}
