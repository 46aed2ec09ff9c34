/*
 * Passes device-list operations straight through to internal storage, and reads fields of the
 * cloud data that GetCloudConnectionSessionIdUseCase saved after a login. Positions given to the
 * delete, update and selection calls are indices into the stored device list. Each of the four
 * cloud getters fetches the stored cloud data anew.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.UserStorageData
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface

class GetAhuDeviceCollectionUseCase(private val internalMemRepoInterface: InternalMemRepoInterface) {

    fun saveAhuDevice(ahuDevice: AhuDevice) {
        internalMemRepoInterface.saveUserAhuData(ahuDevice)
    }

    fun getUserStorage(): UserStorageData {
        return internalMemRepoInterface.getUserDataStorage()
    }

    fun deleteAhuDevice(position: Int) {
        internalMemRepoInterface.deleteAhuDevice(position)
    }

    fun updateAhuDevice(position: Int, ahuDevice: AhuDevice) {
        internalMemRepoInterface.updateAhuDevice(position, ahuDevice)
    }

    fun updateSelection(position: Int) {
        internalMemRepoInterface.updateUserSelection(position)
    }

    fun getSelectedDeviceIndex(): Int {
        return internalMemRepoInterface.getUserSelection()
    }

    fun getSessionId(): String {
        return internalMemRepoInterface.getCloudAhuData().sessionId
    }

    /**
     * True only when the stored privacy string is exactly "1". Any other value gives false,
     * including the empty string stored when the login response reported no result.
     */
    fun getPrivacyState(): Boolean {
        return internalMemRepoInterface.getCloudAhuData().privacy == "1"
    }

    fun getDeviceId(): String {
        return internalMemRepoInterface.getCloudAhuData().id
    }

    fun getGMTTime(): Long {
        return internalMemRepoInterface.getCloudAhuData().gmtTime
    }
}
