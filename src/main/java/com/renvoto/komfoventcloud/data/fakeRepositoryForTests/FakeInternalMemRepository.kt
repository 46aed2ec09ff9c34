/*
 * Implements the internal-memory repository with fixed answers and no storage, so code that
 * depends on the interface can run without saved data. Saves report success but keep nothing.
 * Lookups return an empty string, a constant object or true, so what a caller saved never comes
 * back from a later read.
 */
package com.renvoto.komfoventcloud.data.fakeRepositoryForTests

import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.Message
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.models.UserStorageData
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface

class FakeInternalMemRepository : InternalMemRepoInterface {
    /**
     * Reports success without storing, so a following getPeriodicalParameters still returns "".
     */
    override fun savePeriodicalParameters(data: CloudData): Boolean {
        return true
    }

    override fun getPeriodicalParameters(paramName: String): String {
        return ""
    }

    override fun saveCloudAhuData(cloudAhuData: CloudAhuData.UseInApp): Boolean {
        return true
    }

    override fun saveUserAhuData(ahuDevice: AhuDevice) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a new object with the same constant values on every call, whatever saveCloudAhuData
     * was given.
     */
    override fun getCloudAhuData(): CloudAhuData.UseInApp {
        return CloudAhuData.UseInApp(
            1,
            "String",
            "String",
            1,
            "String",
            "String",
            "String",
            "String"
        )
    }

    /**
     * The seven counters are always 1 to 7 and the message is empty, whatever saveNotifyCenterData
     * was given.
     */
    override fun getNotifyCenterData(): NotifyCenterData {
        return NotifyCenterData(1, 2, 3, 4, 5, 6, 7, Message(""))
    }

    override fun getUserDataStorage(): UserStorageData {
        TODO("Not yet implemented")
    }

    override fun updateUserDataStorage(data: UserStorageData) {
        TODO("Not yet implemented")
    }

    override fun getUserSelection(): Int {
        TODO("Not yet implemented")
    }

    override fun getParameterValueOf(pName: String): String {
        return ""
    }

    override fun deleteAhuDevice(position: Int) {
        TODO("Not yet implemented")
    }

    override fun updateAhuDevice(position: Int, ahuData: AhuDevice) {
        TODO("Not yet implemented")
    }

    /**
     * Reports success, but getParameterValueOf never returns the saved value.
     */
    override fun saveParameterValue(pName: String, value: String): Boolean {
        return true
    }

    override fun updateUserSelection(position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Always true; neither saved setting changes what this or getUserSettingsIsNeedToShowNotifyMsg
     * returns.
     */
    override fun getUserSettingsTimeSynchronizationState(): Boolean {
        return true
    }

    override fun saveUserSettingsTimeSynchronizationState(state: Boolean) {
        TODO("Not yet implemented")
    }

    override fun saveNotifyCenterData(data: NotifyCenterData): Boolean {
        return true
    }

    override fun saveUserSettingsIsNeedToShowNotifyMsg(state: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getUserSettingsIsNeedToShowNotifyMsg(): Boolean {
        return true
    }

    override fun getCurrentModeScheduler(mode: String): SchedulerModeData {
        TODO("Not yet implemented")
    }
}
