/*
 * Backs the internal-memory repository with a DataStorageInterface, so domain code reaches stored
 * data only through this class. Most methods forward one call and return its result unchanged,
 * including the success flags of the save methods. The user storage is mapped through Utility into
 * the domain form before it is returned. The two setting writers read the whole settings object,
 * change one field and save it back, so the other stored setting survives.
 */
package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.data.storage.DataStorageInterface
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.models.UserStorageData
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface

/**
 * The storage is injected through the constructor, and every method below goes through it.
 */
class InternalMemRepositoryImpl(private val ahuDataStorageInterface: DataStorageInterface) :
    InternalMemRepoInterface {
    override fun savePeriodicalParameters(data: CloudData): Boolean {
        return ahuDataStorageInterface.saveParametersData(data)
    }

    override fun saveNotifyCenterData(data: NotifyCenterData): Boolean {
        return ahuDataStorageInterface.saveNotifyCenterData(data)
    }

    override fun saveParameterValue(pName: String, value: String): Boolean {
        return ahuDataStorageInterface.saveSettingsValue(pName, value)
    }

    override fun getPeriodicalParameters(paramName: String): String {
        return ahuDataStorageInterface.getPeriodicalData(paramName)
    }

    override fun saveCloudAhuData(cloudAhuData: CloudAhuData.UseInApp): Boolean {
        return ahuDataStorageInterface.saveCloudAhuDataConnectedTo(cloudAhuData)
    }

    override fun saveUserAhuData(ahuDevice: AhuDevice) {
        ahuDataStorageInterface.saveUserDevice(ahuDevice)
    }

    /**
     * Returns the cloud device data stored by saveCloudAhuData, in the same UseInApp form.
     */
    override fun getCloudAhuData(): CloudAhuData.UseInApp {
        return ahuDataStorageInterface.getCloudAhuDataConnected()
    }

    override fun getNotifyCenterData(): NotifyCenterData {
        return ahuDataStorageInterface.getNotifyCenterData()
    }

    override fun getUserDataStorage(): UserStorageData {
        // The storage gives its own form of the user data; Utility converts it to UserStorageData
        // before it reaches the domain layer.
        return Utility.mapStorageDataToUserData(ahuDataStorageInterface.getUserStorage())
    }

    override fun updateUserDataStorage(data: UserStorageData) {
    }

    /**
     * Reads back the position stored by updateUserSelection.
     */
    override fun getUserSelection(): Int {
        return ahuDataStorageInterface.getSelected()
    }

    override fun getParameterValueOf(pName: String): String {
        return ahuDataStorageInterface.getSettingsValue(pName)
    }

    override fun deleteAhuDevice(position: Int) {
        ahuDataStorageInterface.deleteUserDevice(position)
    }

    override fun updateAhuDevice(position: Int, ahuData: AhuDevice) {
        ahuDataStorageInterface.updateUserDevice(position, ahuData)
    }

    override fun updateUserSelection(position: Int) {
        ahuDataStorageInterface.saveNewSelectedDevicePosition(position)
    }

    override fun getUserSettingsTimeSynchronizationState(): Boolean {
        return ahuDataStorageInterface.getUserSettings().timeSynchronisationState
    }

    /**
     * Read first so that isNeedToShowNotificationMessage keeps its stored value when the settings
     * object is saved back whole.
     */
    override fun saveUserSettingsTimeSynchronizationState(state: Boolean) {
        val settings = ahuDataStorageInterface.getUserSettings()
        settings.timeSynchronisationState = state
        ahuDataStorageInterface.saveUserSettings(settings)
    }

    /**
     * Same read-change-save order as above, here keeping timeSynchronisationState intact.
     */
    override fun saveUserSettingsIsNeedToShowNotifyMsg(state: Boolean) {
        val settings = ahuDataStorageInterface.getUserSettings()
        settings.isNeedToShowNotificationMessage = state
        ahuDataStorageInterface.saveUserSettings(settings)
    }

    override fun getUserSettingsIsNeedToShowNotifyMsg(): Boolean {
        return ahuDataStorageInterface.getUserSettings().isNeedToShowNotificationMessage
    }

    /**
     * The mode string is passed through unchanged; the storage picks the schedule data for it.
     */
    override fun getCurrentModeScheduler(mode: String): SchedulerModeData {
        return ahuDataStorageInterface.getCurrentSchedulerData(mode)
    }
}
