/*
 * Reads and writes stored values for the selected AHU device and for cloud-side data, all through
 * internal storage. Each current-device method looks up deviceList at the index from
 * getUserSelection on every call. So each one needs the stored selection to be a valid index into
 * that list.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface

class GetSharedDataMemoryUseCase(private val internalMemRepoInterface: InternalMemRepoInterface) {

    fun getNotifyCenterFullResponseData(): NotifyCenterData {
        return internalMemRepoInterface.getNotifyCenterData()
    }

    fun getPeriodicalData(parameterName: String): String {
        return internalMemRepoInterface.getPeriodicalParameters(parameterName)
    }

    fun savePeriodicalData(data: CloudData) {
        // Unlike SaveCloudDataUseCase, this saves without checking for an empty paramValue and
        // discards the Boolean result.
        internalMemRepoInterface.savePeriodicalParameters(data)
    }

    fun saveTimeSynchronisationState(state: Boolean) {
        internalMemRepoInterface.saveUserSettingsTimeSynchronizationState(state)
    }

    fun getTimeSynchronisationState(): Boolean {
        return internalMemRepoInterface.getUserSettingsTimeSynchronizationState()
    }

    fun getCurrentAhuDeviceID(): String {
        return internalMemRepoInterface.getUserDataStorage().deviceList[internalMemRepoInterface.getUserSelection()].id
    }

    fun getCurrentAhuDeviceIpAddress(): String {
        return internalMemRepoInterface.getUserDataStorage().deviceList[internalMemRepoInterface.getUserSelection()].ip
    }

    /**
     * The selection is read once and reused for both the lookup and updateAhuDevice. So the
     * changed ip is written back to the same position it was read from.
     */
    fun saveCurrentAhuDeviceIpAddress(ip: String) {
        val selection = internalMemRepoInterface.getUserSelection()
        val device = internalMemRepoInterface.getUserDataStorage().deviceList[selection]
        device.ip = ip
        internalMemRepoInterface.updateAhuDevice(
            selection,
            device
        )
    }

    fun getCurrentPassword(): String {
        return internalMemRepoInterface.getUserDataStorage().deviceList[internalMemRepoInterface.getUserSelection()].psw
    }

    fun getParameterValue(pName: String): String {
        return internalMemRepoInterface.getParameterValueOf(pName)
    }

    fun getCurrentSchedulerData(modeName: String): SchedulerModeData {
        return internalMemRepoInterface.getCurrentModeScheduler(modeName)
    }

}
