/*
 * Declares the local storage behind the use cases in this package. It holds the user's AHU device
 * list with a selected index, the cloud session data saved after login, notify-center data,
 * periodically read parameters, single parameter values, scheduler modes and two user setting
 * flags.
 */
package com.renvoto.komfoventcloud.domain.repository

import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.models.UserStorageData

interface InternalMemRepoInterface {

    fun saveUserAhuData(ahuDevice: AhuDevice)
    fun getUserDataStorage(): UserStorageData
    fun deleteAhuDevice(position: Int)
    fun updateAhuDevice(position: Int, ahuData: AhuDevice)
    fun updateUserDataStorage(data: UserStorageData)
    /**
     * GetSharedDataMemoryUseCase uses this position directly as an index into deviceList, so it
     * has to stay in range after devices are deleted.
     */
    fun getUserSelection(): Int
    fun updateUserSelection(position: Int)
    fun saveCloudAhuData(cloudAhuData: CloudAhuData.UseInApp): Boolean
    fun getCloudAhuData(): CloudAhuData.UseInApp
    fun saveNotifyCenterData(data: NotifyCenterData): Boolean
    fun getNotifyCenterData(): NotifyCenterData
    /**
     * SaveCloudDataUseCase skips this call for an empty paramValue and returns false itself.
     */
    fun savePeriodicalParameters(data: CloudData): Boolean
    fun getPeriodicalParameters(paramName: String): String
    fun saveUserSettingsTimeSynchronizationState(state: Boolean)
    fun getUserSettingsTimeSynchronizationState(): Boolean

    fun saveParameterValue(pName: String, value: String): Boolean
    fun getParameterValueOf(pName: String): String

    /**
     * Both GetSharedDataMemoryUseCase and SaveCloudDataUseCase read scheduler modes through this
     * method.
     */
    fun getCurrentModeScheduler(mode: String): SchedulerModeData
    fun saveUserSettingsIsNeedToShowNotifyMsg(state: Boolean)
    fun getUserSettingsIsNeedToShowNotifyMsg(): Boolean
}
