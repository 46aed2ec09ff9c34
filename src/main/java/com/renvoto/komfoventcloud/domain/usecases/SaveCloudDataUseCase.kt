/*
 * Saves cloud read and write results into internal storage and reads back scheduler mode data.
 * Only savePeriodicalParameters reports an outcome to its caller.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.repository.InternalMemRepoInterface

class SaveCloudDataUseCase(private val internalMemRepoInterface: InternalMemRepoInterface) {

    fun savePeriodicalParameters(cloudData: CloudData): Boolean {
        // An empty paramValue list returns false without calling storage; otherwise storage's own
        // Boolean is returned.
        return if (cloudData.paramValue.size > 0) {
            internalMemRepoInterface.savePeriodicalParameters(cloudData)
        } else false

    }

    fun saveSingleWriteRqResult(paramName: String, value: String) {
        internalMemRepoInterface.saveParameterValue(paramName, value)
    }

    fun getSchedulerAllModeData(modeName: String): SchedulerModeData {
        return internalMemRepoInterface.getCurrentModeScheduler(modeName)
    }

}
