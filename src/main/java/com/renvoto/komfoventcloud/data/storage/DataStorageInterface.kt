package com.renvoto.komfoventcloud.data.storage

import com.renvoto.komfoventcloud.data.storage.models.CfgData
import com.renvoto.komfoventcloud.data.storage.models.UserDataStorage
import com.renvoto.komfoventcloud.data.storage.models.UserSettings
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData

/**
 * Storage contract for the app. Settings and periodical data are looked up by plain string names,
 * so callers and implementations must use the same names.
 */
interface DataStorageInterface {

    // Список устройств пользователя
    abstract fun getUserStorage(): UserDataStorage

    // Настройки
    abstract fun getSettingsValue(pName: String): String

    /**
     * Every setting is stored as a string under pName, so callers convert other types themselves.
     */
    abstract fun saveSettingsValue(pName: String, value: String): Boolean

    // Получение данных из хранилища для отображения информации о системе
    abstract fun getPeriodicalData(propertyName: String): String

    // Данные активной установки
    abstract fun getCloudAhuDataConnected(): CloudAhuData.UseInApp

    abstract fun getNotifyCenterData(): NotifyCenterData

    abstract fun saveNotifyCenterData(data: NotifyCenterData): Boolean

    // Установки пользователя
    abstract fun getUserSettings(): UserSettings

    /**
     * Unlike the other save methods, this one returns nothing, so callers get no result to check.
     */
    abstract fun saveUserSettings(
        settings: UserSettings,
    )

    // Сохранить данные выбранного устройства
    abstract fun saveCloudAhuDataConnectedTo(cloudAhuData: CloudAhuData.UseInApp): Boolean

    // Набор данных для работы с расписанием
    abstract fun getAhuConfigurationData(): CfgData

    /**
     * The scheduler data returned is chosen by the mode string passed in.
     */
    abstract fun getCurrentSchedulerData(mode: String): SchedulerModeData

    // Добавление в лист девайсов пользователя нового устройства
    abstract fun saveUserDevice(ahuDevice: AhuDevice): Boolean

    // Удаление устройства из хранилища пользователя
    abstract fun deleteUserDevice(position:Int): Boolean

    // Обновление данных девайса пользователя
    abstract fun updateUserDevice(position: Int, newData: AhuDevice) : Boolean

    // Получение номера выбранного устройства в списке
    abstract fun getSelected(): Int

    // Сохранение номера выбранного устройства в списке
    abstract fun saveNewSelectedDevicePosition(position: Int) : Boolean

    // Сохранение данных конфигурации установки
    abstract fun saveAhuConfigurationData(cloudData: CloudData): Boolean

    // Сохранение данных параметров установки
    abstract fun saveParametersData(cloudData: CloudData): Boolean
}
