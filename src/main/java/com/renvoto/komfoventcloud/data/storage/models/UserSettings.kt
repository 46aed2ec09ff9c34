/*
 * User flags for time synchronisation and for showing notification messages, both true by default.
 */
package com.renvoto.komfoventcloud.data.storage.models

data class UserSettings(
    // Настройка синхронизации времени пользователя
    var timeSynchronisationState: Boolean  = true,
    var isNeedToShowNotificationMessage: Boolean  = true
)
