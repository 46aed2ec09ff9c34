/*
 * Gson-mapped models for cloud replies about an air unit, plus helpers that turn raw JSON strings
 * into display text. CloudObjects wraps ResponseInfo and ResponseData; inner fields map by their
 * exact names. Each firmware and alarm helper parses the string it is given and ignores the
 * receiver's own fields, so a default instance is enough to call them. The fatal-alarm check
 * builds on the current-alarm list.
 */
package com.renvoto.komfoventcloud.domain.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class CloudAhuData {
    class UseInApp(
        val lastUpdate: Long,
        val privacy: String,
        val id: String,
        val gmtTime: Long,
        val mainFw: String,
        val panel1Fw: String,
        val panel2Fw: String,
        val sessionId: String
    )

    /**
     * The capitalised JSON keys are mapped through SerializedName; the lowercase fields below rely
     * on name matching.
     */
    class CloudObjects(
        @SerializedName("ResponseInfo") val responseInfo: ResponseInfo,
        @SerializedName("ResponseData") val responseData: ResponseData
    )

    class ResponseInfo(
        val result: Boolean,
        val lastupdate: Long,
        val privacyagreement: String
    )

    class ResponseData(
        val gmttime: Long,
        val id: String,
        val mainmodulefw: MainModuleFw,
        val ctrlpanelfw1: Any?,
        val ctrlpanelfw2: Any?
    )

    /**
     * With every parameter defaulted, Kotlin provides a no-argument constructor, so a JSON without
     * controller keeps -1, which reads as C6 just like 0.
     */
    class MainModuleFw(
        private val controller: Int = -1,
        val client: Int = 0,
        val hardware: Int = 0,
        val config: Int = 0,
        val release: Int = 0
    ) {
        fun getFwString(data: String): String {
            var fw = MainModuleFw()
            try {
                fw = Gson().fromJson(data, MainModuleFw::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "${getControllerType(data)} ${fw.client}.${fw.hardware}.${fw.config}.${fw.release}"
        }

        fun getControllerType(data: String): String {
            var fw = MainModuleFw()
            try {
                fw = Gson().fromJson(data, MainModuleFw::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An unknown code yields an empty prefix, so the firmware string then starts with a
            // space.
            return when (fw.controller) {
                -1, 0 -> "C6"
                1 -> "C6M"
                2 -> "C8"
                3 -> "C9"
                else -> ""
            }
        }
    }

    class PanelFw(
        val client: Int = 0,
        val hardware: Int = 0,
        val config: Int = 0,
        val release: Int = 0
    ) {
        fun getFwString(data: String): String {
            return if (data != "unreachable") {
                val fw = Gson().fromJson(data, PanelFw::class.java)
                "${fw.hardware}.${fw.client}.${fw.config}.${fw.release}"
            } else {
                data
            }
        }
    }

    class FullActualAlarm(
        val date: Long = 0,
        val activealarmscount: Int = 0,
        val alarms: ArrayList<Int> = ArrayList()
    ) {
        /**
         * Every Alarm gets the same date, divided by 1000, and only the first activealarmscount
         * codes are read. {"date":5000,"activealarmscount":2,"alarms":[7,130,9]} gives codes "7"
         * and "130", both with date 5.
         */
        fun getActualAlarmsList(data: String): ArrayList<Alarm> {
            val alarm = Gson().fromJson(data, FullActualAlarm::class.java)
            val alarmList: ArrayList<Alarm> = ArrayList()
            for (i in 0 until alarm.activealarmscount) {
                alarmList.add(Alarm(date = alarm.date / 1000, code = alarm.alarms[i].toString()))
            }
            return alarmList
        }

        // A positive code without bit 0x80 counts as fatal; an unparsable code ends the check.
        fun isFatalErrorsInActualAlarmList(data: String): Boolean {
            val list = getActualAlarmsList(data)
            for (i in list) {
                try {
                    val code = i.code.toInt()
                    // Codes "130","5": 130 has bit 0x80 and is skipped, 5 is fatal, so the result
                    // is true. With "abc","5" the result is false. An empty list also gives false.
                    if (code <= 0 || code and 128 != 0) continue
                    return true
                } catch (_: Exception) {
                }
                return false
            }
            return false
        }
    }

    class FullHistoryAlarm(
        val alarmcode: Int = 0,
        val alarmseconds: Int = 0,
        val alarmtime: Int = 0,
        val alarmyear: Int = 0,
        val alarmmonth_day: Int = 0
    ) {
        fun getHistoryAlarmsList(data: String): ArrayList<Alarm> {
            val alarmList: ArrayList<Alarm> = ArrayList()
            // Every dash becomes an underscore, so a key written alarmmonth-day maps to the
            // alarmmonth_day field.
            val str = data.replace("-", "_")
            // A blank input skips Gson and returns an empty list.
            if (str.isBlank()) return alarmList
            val alarm = Gson().fromJson(str, Array<FullHistoryAlarm>::class.java).toMutableList()
            for (i in alarm) {
                // With alarmmonth_day 0x0C1F, alarmtime 0x0805 and alarmseconds 7, the text ends
                // "12-31 08:05:7"; seconds get no zero padding.
                alarmList.add(
                    Alarm(
                        strDate = "${i.alarmyear}-" +
                                "${getSpecString(i.alarmmonth_day, "-")} " +
                                "${getSpecString(i.alarmtime, ":")}:${i.alarmseconds}",
                        code = "${i.alarmcode}"
                    )
                )
            }
            return alarmList
        }

        // Splits the low 16 bits into two bytes and prints them as two-digit decimals.
        private fun getSpecString(v: Int, sepSymbol: String): String {
            // Bits above 16 are masked off, and %04X gives four hex digits for any masked value.
            // For example, 0x0C1F becomes "0C1F".
            val str = String.format("%04X", v and 0xFFFF)
            if (str == "0" || str.isEmpty()) {
                return "00:00"
            }
            val listChars = str.toCharArray().toMutableList()
            val delta = 4 - listChars.size
            if (delta != 0) {
                for (i in 0 until delta) {
                    listChars.add(i, '0')
                }
            }
            // The first two hex digits are the high byte. In "0C1F", "0C" gives 12 and "1F" gives
            // 31, so the output is "12-31". A byte such as 0xFF prints as three digits, 255.
            val sbFirstByte = "${listChars[0]}${listChars[1]}"
            val sbSecondByte = "${listChars[2]}${listChars[3]}"
            val firstByte = sbFirstByte.toInt(16)
            val secondByte = sbSecondByte.toInt(16)
            val s1 = if (firstByte < 10) "0$firstByte" else "$firstByte"
            val s2 = if (secondByte < 10) "0$secondByte" else "$secondByte"
            return "$s1$sepSymbol$s2"
        }
    }

    class Alarm(
        val date: Long = 0,
        val strDate: String = "",
        val code: String
    )
}
