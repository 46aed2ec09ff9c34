/*
 * Persists the app's state in one private SharedPreferences file: cloud parameters under their own
 * names, the connected unit's cloud details, notification-center fields, user settings, per-mode
 * scheduler JSON and a list of saved devices. Each device is a "name;id;psw;ip;" string under a
 * key "ahu_device#N", and "key_list" holds those keys joined by ";". Device positions used by
 * update, delete and "selected_ahu" are indices into that list, so every device method reads
 * "key_list" first and rewrites it after changing records. Writes go through apply(), which
 * updates the in-memory copy at once, so later reads in the same process see them before the disk
 * write ends.
 */
package com.renvoto.komfoventcloud.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.renvoto.komfoventcloud.data.storage.DataStorageInterface
import com.renvoto.komfoventcloud.data.storage.models.CfgData
import com.renvoto.komfoventcloud.data.storage.models.UserDataStorage
import com.renvoto.komfoventcloud.data.storage.models.UserSettings
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.CloudData
import com.renvoto.komfoventcloud.domain.models.Message
import com.renvoto.komfoventcloud.domain.models.NotifyCenterData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeEvent
import com.google.gson.Gson
import org.json.JSONObject
import org.json.JSONTokener

class SharedPrefAhuDataStorageImpl(private val ctx: Context) : DataStorageInterface {
    /**
     * Every key of this class shares this one file, so caller-supplied names passed to
     * saveParametersData or saveSettingsValue share a namespace with fixed keys such as "key_list"
     * or "selected_ahu".
     */
    private val sharedPreferences = ctx.getSharedPreferences(
        "shared_pref_name", Context.MODE_PRIVATE
    )

    /**
     * Gates the println traces below; while true, each save logs its key and value to standard
     * output.
     */
    private val DEBUGGABLE = true

    override fun getPeriodicalData(propertyName: String): String {
        return sharedPreferences.getString(propertyName, "") ?: ""
    }

    override fun saveParametersData(cloudData: CloudData): Boolean {
        // Names and values are paired by index, so paramValue needs at least as many entries as
        // paramNames or the lookup throws.
        cloudData.paramNames.forEachIndexed { index, value ->
            val pName: String = value
            val pValue = cloudData.paramValue[index]
            val oldValue =
                sharedPreferences.getString(pName, "").toString()

            try {
                // Only non-blank values that differ from the stored one are written; e.g. stored
                // "21" with incoming "21" or the text "null" is skipped, so this method never
                // clears a stored value.
                if (pValue.isNotBlank() && pValue != "null" && oldValue != pValue) {
                    sharedPreferences.edit().putString(pName, pValue).apply()
                    if (DEBUGGABLE) println("saved -> $pName = $pValue")
                } else { //  значение пустое, "null" или совпадает со старым - ничего не делаем, даже не перезаписываем
                    if (DEBUGGABLE) println("not saved, [$pName] value the same")
                }

            } catch (e: NoSuchElementException) {
                if (DEBUGGABLE) println("new element saved -> $pName = $pValue")
            }

        }

        // The result is true however many values were actually written.
        return true
    }

    override fun saveAhuConfigurationData(cloudData: CloudData): Boolean {
        return false
    }

    override fun getAhuConfigurationData(): CfgData {
        return CfgData()
    }


    override fun saveNotifyCenterData(data: NotifyCenterData): Boolean {
        // The message object is stored as Gson JSON, while each integer field gets its own
        // "notify_*" key; getNotifyCenterData reads the same keys back.
        val messageString = Gson().toJson(data.message)

        sharedPreferences.edit().putInt("notify_id", data.id).apply()
        sharedPreferences.edit().putInt("notify_created", data.created).apply()
        sharedPreferences.edit().putInt("notify_show", data.show).apply()

        sharedPreferences.edit().putInt("notify_connect", data.connect).apply()
        sharedPreferences.edit().putInt("notify_from", data.from).apply()
        sharedPreferences.edit().putInt("notify_till", data.till).apply()
        sharedPreferences.edit().putInt("notify_period", data.period).apply()

        sharedPreferences.edit().putString("notify_message", messageString).apply()
        return true
    }

    override fun saveSettingsValue(pName: String, value: String): Boolean {
        try {
            sharedPreferences.edit().putString(pName, value).apply()
            // Because apply() has already updated the in-memory map, this read-back confirms the
            // in-memory value, not that the disk write finished.
            val saveResult = sharedPreferences.getString(pName, "")
            if (DEBUGGABLE) println("saving ------->>>>>>>>>> $pName: $value")

            return (saveResult == value) // вернет тру если такой параметр успешно сохранился

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (DEBUGGABLE) println("cant save ------->>>>>>>>>> $pName: $value")
            return false
        }
    }

    override fun getSettingsValue(pName: String): String {
        return try {
            // An absent key gives "", while an exception, such as the key holding a non-string
            // value, gives "0" instead.
            sharedPreferences.getString(pName, "").toString()
        } catch (e: java.lang.Exception) {
            "0"
        }
    }


    override fun saveNewSelectedDevicePosition(position: Int): Boolean {
        // The stored position indexes the list built by getUserStorage; getSelected and
        // getUserStorage default it to 0.
        sharedPreferences.edit().putInt("selected_ahu", position).apply()
        return true
    }

    override fun saveUserDevice(ahuDevice: AhuDevice): Boolean {
        // Devices that fail Utility.isValidAhuDevice are rejected with false and nothing is
        // written.
        return if (Utility.isValidAhuDevice(ahuDevice)) {
            // The default name is set on the caller's own object, so the caller sees it after the
            // call.
            if (ahuDevice.name.isEmpty()) ahuDevice.name = "Renvinex"

            // getUserStorage splits this record on ";" and reads fields 0 to 3, so no field may
            // itself contain ";".
            val deviceInfo = "${ahuDevice.name};${ahuDevice.id};${ahuDevice.psw};${ahuDevice.ip};"
            val existingKey = preventDuplication(ahuDevice) //проверяем что устройства такого в списке не существует

            if (existingKey == "") {
                // getNewKey and addNewKeyToKeyList both read the old "key_list" before it is
                // rewritten, so with "ahu_device#1;ahu_device#2" stored the new key is
                // "ahu_device#3" and the list becomes "ahu_device#1;ahu_device#2;ahu_device#3".
                val newKey = getNewKey()
                val newKeyList = addNewKeyToKeyList(newKey) // добавляет ключ к списку (или с нуля или add)
                sharedPreferences.edit().putString(newKey, deviceInfo).apply() // сохраняем сам элемент (одно устройство) под новым ключом
                sharedPreferences.edit().putString("key_list", newKeyList)
                    .apply()       // сохраняем в ключ листе новый ключ
            } else { // если такое устройство уже записано, перезаписываем существующее значение
                // A known device keeps its key and list position; its record is rewritten only
                // when some field changed.
                if (sharedPreferences.getString(existingKey, "") != deviceInfo) {
                    sharedPreferences.edit().putString(existingKey, deviceInfo).apply()
                }
            }
            return true // устройство успешно создано
        } else {
            false
        }
    }

    /**
     * Returns the key of the first record in list order having any ";"-separated field (name, id,
     * psw or ip) equal to the device id, or "" when none matches or no list exists.
     */
    private fun preventDuplication(ahuDevice: AhuDevice): String {
        val keyList =
            sharedPreferences.getString("key_list", "")
        when {
            keyList.isNullOrEmpty() -> {
                return ""
            }
            else -> {
                keyList.split(";").forEach {
                    sharedPreferences.getString(it, "")!!.split(";").forEach { p ->
                        if (p == ahuDevice.id) { // проверка что устройство с атким ИД уже записано
                            return it
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Each field goes to its own key; getCloudAhuDataConnected reads these same keys with "" and 0
     * as defaults.
     */
    override fun saveCloudAhuDataConnectedTo(cloudAhuData: CloudAhuData.UseInApp): Boolean {
        sharedPreferences.edit().putString("ahu_id", cloudAhuData.id).apply()
        sharedPreferences.edit().putString("main_module_fw", cloudAhuData.mainFw).apply()
        sharedPreferences.edit().putString("panel_1_fw", cloudAhuData.panel1Fw).apply()
        sharedPreferences.edit().putString("panel_2_fw", cloudAhuData.panel2Fw).apply()

        sharedPreferences.edit().putString("privacy_state", cloudAhuData.privacy).apply()
        sharedPreferences.edit().putString("session_id", cloudAhuData.sessionId).apply()

        sharedPreferences.edit().putLong("gmt_time", cloudAhuData.gmtTime).apply()
        sharedPreferences.edit().putLong("last_connection_time", cloudAhuData.lastUpdate).apply()
        return true
    }

    override fun getCloudAhuDataConnected(): CloudAhuData.UseInApp {
        val privacy = sharedPreferences.getString("privacy_state", "").toString()
        val id = sharedPreferences.getString("ahu_id", "").toString()
        val mainFw = sharedPreferences.getString("main_module_fw", "").toString()
        val panel1Fw = sharedPreferences.getString("panel_1_fw", "").toString()
        val panel2Fw = sharedPreferences.getString("panel_2_fw", "").toString()
        val sessionId = sharedPreferences.getString("session_id", "").toString()
        val lastUpdate = sharedPreferences.getLong("last_connection_time", 0)
        val gmtTime = sharedPreferences.getLong("gmt_time", 0)

        // Arguments are positional: lastUpdate, privacy, id, gmtTime, mainFw, panel1Fw, panel2Fw,
        // sessionId.
        return CloudAhuData.UseInApp(
            lastUpdate,
            privacy,
            id,
            gmtTime,
            mainFw,
            panel1Fw,
            panel2Fw,
            sessionId
        )
    }

    /**
     * Devices come out in "key_list" order, so list indices match the positions used by update,
     * delete and "selected_ahu". Keys with a missing or empty record are skipped, which shifts
     * later indices, and any exception, such as a record with fewer than four fields, returns an
     * empty list with the stored selection.
     */
    override fun getUserStorage(): UserDataStorage {
        try {
            val keyListString = sharedPreferences.getString("key_list", "")
            if (!keyListString.isNullOrEmpty()) {
                val keyList = keyListString.split(";")
                val devices: ArrayList<AhuDevice> = ArrayList(keyList.size)
                keyList.forEach {
                    val deviceDataArray = sharedPreferences.getString(it, "")
                    if (!deviceDataArray.isNullOrEmpty()) {
                        val deviceData = deviceDataArray.split(";")
                        val devicesItem =
                            AhuDevice(deviceData[0], deviceData[1], deviceData[2], deviceData[3])
                        devices.add(devicesItem)
                    }
                }
                return UserDataStorage(sharedPreferences.getInt("selected_ahu", 0), devices)
            } else {
                return UserDataStorage(
                    sharedPreferences.getInt("selected_ahu", 0),
                    ArrayList<AhuDevice>()
                )
            }
        } catch (e: Exception) {
            return UserDataStorage(
                sharedPreferences.getInt("selected_ahu", 0),
                ArrayList<AhuDevice>()
            )
        }
    }

    override fun getNotifyCenterData(): NotifyCenterData {
        // If parsing throws, the message falls back to Message(""), while the integer fields
        // default to 0.
        var msg = Message("")
        try {
            msg = Gson().fromJson(
                sharedPreferences.getString(
                    "notify_message",
                    ""
                ) ?: "", Message::class.java
            )
        } catch (e: Exception) {
            if (DEBUGGABLE) println(e.toString())
        }
        // Arguments are positional; period is passed fourth, ahead of connect, from and till,
        // unlike the order used when saving.
        return NotifyCenterData(
            sharedPreferences.getInt("notify_id", 0),
            sharedPreferences.getInt("notify_created", 0),
            sharedPreferences.getInt("notify_show", 0),
            sharedPreferences.getInt("notify_period", 0),

            sharedPreferences.getInt("notify_connect", 0),
            sharedPreferences.getInt("notify_from", 0),
            sharedPreferences.getInt("notify_till", 0),

            message = msg
        )
    }

    override fun getSelected(): Int {
        return sharedPreferences.getInt("selected_ahu", 0)
    }

    override fun updateUserDevice(position: Int, newData: AhuDevice): Boolean {
        val keyListString = sharedPreferences.getString("key_list", "")
        // Same record format as saveUserDevice. Here validity only decides the default-name
        // substitution below, and an invalid device is still written.
        var newDeviceData = newData.name + ";" + newData.id + ";" + newData.psw + ";" + newData.ip + ";"

        // если имя у корректного устройства пустое, подставляем имя по умолчанию
        if (Utility.isValidAhuDevice(newData) && newData.name.isEmpty()) {
            newDeviceData =
                "Renvinex" + ";" + newData.id + ";" + newData.psw + ";" + newData.ip + ";"
        }

        try {
            if (keyListString != null) {
                // An out-of-range position throws while indexing the split list, and the catch
                // below turns that into false.
                val deviceListToUpdate = getKeyOnThisPosition(keyListString, position)
                // находим по позиции нужный ключ и перезаписываем соотвтетственное значение
                val existingDataArray =
                    sharedPreferences.getString(deviceListToUpdate, "")

                // Update never creates an entry; a key whose record is absent or empty returns
                // false.
                if (existingDataArray.isNullOrEmpty()) {
                    return false
                }

                sharedPreferences.edit().putString(deviceListToUpdate, newDeviceData).apply()
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun deleteUserDevice(position: Int): Boolean {
        try {
            val keyListString = sharedPreferences.getString("key_list", "")
            if (!keyListString.isNullOrEmpty()) {
                // The record is removed before the list is rewritten. Surviving keys keep their
                // numbers and "selected_ahu" is left unchanged here.
                val deviceKey = getKeyOnThisPosition(keyListString, position)

                sharedPreferences.edit().remove(deviceKey).apply() // удаляем в принципе вообще эту пару ключ-значение

                // Removing the only device leaves "key_list" as "", which getUserStorage reads as
                // an empty device list.
                val newKeyList = removeKeyFromDeviceListString(keyListString, position)
                sharedPreferences.edit().putString("key_list", newKeyList).apply()
            }
            return true
        } catch (e: java.lang.Exception) {
            return false
        }
    }

    /**
     * getUserSettings defaults both flags to true when they were never saved.
     */
    override fun saveUserSettings(settings: UserSettings) {
        sharedPreferences.edit().putBoolean("time_synchronisation", settings.timeSynchronisationState).apply()
        sharedPreferences.edit().putBoolean("need_sow_notify_msg", settings.isNeedToShowNotificationMessage).apply()
    }

    override fun getUserSettings(): UserSettings {
        return UserSettings(
            sharedPreferences.getBoolean("time_synchronisation", true),
            sharedPreferences.getBoolean("need_sow_notify_msg", true)
        )
    }

    /**
     * The value under the mode key must be a JSON object with keys "0" to "3". Each holds an
     * object whose "0" entry carries the mask and whose "1" to "5" entries are events. Parsing
     * errors are not caught here and reach the caller.
     */
    override fun getCurrentSchedulerData(mode: String): SchedulerModeData {
        val dataAsArray = sharedPreferences.getString(mode, "") ?: ""
        val jsonObjectAll = JSONTokener(dataAsArray).nextValue() as JSONObject
        val gson = Gson()
        val schedulerModeData = SchedulerModeData()
        val m = ArrayList<Int>()
        val p = ArrayList<ArrayList<SchedulerModeEvent>>()

        (0..3).forEach { // цикл по модам 0-3 (не под цикл по дням 0-6)
            val i = ArrayList<SchedulerModeEvent>()
            val jsonModeObject = jsonObjectAll.getJSONObject(it.toString())
            val jsonModeData = jsonModeObject.getJSONObject("0").toString()
            // Gson maps the "0" entry onto ModeData, so only its mask is kept. masks therefore
            // always gets four entries, one per mode.
            val writeModeData = gson.fromJson(jsonModeData, ModeData::class.java)

            m.add(writeModeData.mask)

            (1..5).forEach { eventNumber -> // пробегаем 5 вешек на запись. (нулевой обьект пропускаем, потому что он для другого)
                val jsonDayInModeObject = jsonModeObject.getJSONObject(eventNumber.toString())
                val jsonDayData = jsonDayInModeObject.toString()
                val writeDayData = gson.fromJson(jsonDayData, SchedulerModeEvent::class.java)
                if (writeDayData.stoptime != 0) // пропускаем события без времени окончания
                    i.add(
                        SchedulerModeEvent(
                            writeDayData.mode,
                            writeDayData.starttime,
                            writeDayData.stoptime
                        )
                    )
            }
            // A mode whose events all have stoptime 0 adds nothing to events, so events can be
            // shorter than masks and its indices need not match mode numbers.
            if (i.isNotEmpty()) // запушим только если это не пустая штука, нам не нужно прсото заполнитиь листу пустыми элементами
                p.add(i)
        }
        return SchedulerModeData(
            masks = m,
            events = p
        )
    }

    /*  Функции конкретно для работы с SharedPref и по сути не отноятся к самой абстракции*/

    private fun getKeyOnThisPosition(keys: String, position: Int): String {
        // Positions count from 0 in the split list; e.g. "ahu_device#1;ahu_device#3" at position 1
        // gives "ahu_device#3".
        return keys.split(";")[position]
    }

    /**
     * Rebuilds the list without the given index and without a trailing separator; e.g.
     * "k#1;k#2;k#3" at position 1 gives "k#1;k#3".
     */
    private fun removeKeyFromDeviceListString(listStr: String, position: Int): String {
        val list = listStr.split(";")
        val newList = ArrayList<String>()
        val builder = StringBuilder()
        // убираем ключ удаленного устройства из списка ключей
        list.forEachIndexed { i, it ->
            if (i != position) {
                newList.add(it)
            }
        }
        for (it in newList) {
            if (it != newList.last()) {
                builder.append(it).append(";")
            } else {
                builder.append(it)
            }
        }
        return builder.toString()
    }

    /**
     * Only builds the new list string, starting it when none is stored; the caller writes it to
     * "key_list".
     */
    private fun addNewKeyToKeyList(newKey: String): String {
        return sharedPreferences.getString("key_list", "")?.let { oldKey ->
            if (oldKey.isNotEmpty()) {
                "$oldKey;$newKey"
            } else "$newKey"
        } ?: "$newKey"
    }

    /**
     * Builds the next record key from the highest key number listed plus one, e.g.
     * "ahu_device#1;ahu_device#3" gives "ahu_device#4", and an empty list gives "ahu_device#1".
     */
    private fun getNewKey(): String {
        try {
            when (val keyList = sharedPreferences.getString("key_list", "")) {
                "" -> {
                    return "ahu_device#1"
                }
                else -> {
                    // Numbering uses the highest number rather than the key count, so after
                    // deleting "ahu_device#2" from three devices the next key is still
                    // "ahu_device#4" and no surviving key is reused.
                    val keyAmount = keyList?.split(";")?.maxOf { it.substringAfter("#").toInt() }?.plus(1)
                    val keyIndex = "#${keyAmount}"
                    return "ahu_device${keyIndex}"
                }
            }
        } catch (e: Exception) {
            return "ahu_device#1"
        }
    }

    // индекс параметра в списке по имени, -1 если не найден
    private fun findIndexInListByName(paramName: String, arrayList: ArrayList<String>): Int {
        arrayList.forEachIndexed { i, name ->
            if (paramName == name) {
                return i
            }
        }
        return -1
    }

    /**
     * Any other fields in the mode's "0" JSON entry are ignored when Gson fills this class.
     */
    private data class ModeData(val mask: Int)
}
