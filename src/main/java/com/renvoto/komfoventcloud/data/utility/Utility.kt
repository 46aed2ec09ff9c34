package com.renvoto.komfoventcloud.data.utility

import android.app.Activity
import com.renvoto.komfoventcloud.data.storage.models.UserDataStorage
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.domain.models.UserStorageData
import com.renvoto.komfoventcloud.presentation.extensions.convertMinutesToString
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import com.renvoto.komfoventcloud.presentation.extensions.toHex4
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import java.io.IOException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import kotlin.math.roundToInt
import okhttp3.Request
import okio.Buffer

object Utility {

    private var requestId = 0

    /**
     * Each character of the id becomes its character code, one byte for an ASCII id, so toHex4
     * gives two lowercase hex digits per character: "AB12" gives [0x41, 0x42, 0x31, 0x32] and
     * "41423132".
     */
    fun convertUserIdToByteArray(id: String): IntArray {
        return IntArray(id.length) { id[it].code }
    }

    fun toHex4(bytes: IntArray): String {
        return bytes.toHex4()
    }

    // Counts up from 1 for every request of this run
    @Synchronized
    fun getNewRequestId(): Int {
        requestId += 1
        return requestId
    }

    fun requestBodyToString(request: Request): String {
        return try {
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.toString()
        }
    }

    /**
     * The context is built with the default key managers and the system trust managers, the same
     * ones that OkHttp is given alongside the factory.
     */
    fun createSocketFactory(protocols: List<String>): SSLSocketFactory {
        val sslContext = SSLContext.getInstance(protocols.first())
        sslContext.init(null, null, null)
        return sslContext.socketFactory
    }

    /**
     * The system property phone.ip, when set, stands in for the phone's own address. Otherwise the
     * first non-loopback address of the asked family is returned, or "" when there is none.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        System.getProperty("phone.ip")?.let { return it }
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces().toList()) {
                for (address in networkInterface.inetAddresses.toList()) {
                    if (!address.isLoopbackAddress && (address is Inet4Address) == useIPv4) {
                        return address.hostAddress?.substringBefore('%') ?: ""
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Same frame as SocketConfigData.createReadMessage: random id (low byte first), protocol 0,
     * length 6, unit 0xFE, function 3, 0-based address, register count.
     */
    fun createReadMessage(startAddress: Int, length: Int): ByteArray {
        val id = (Math.random() * 0xFFFD).toInt()
        return byteArrayOf(
            (id and 0xFF).toByte(), ((id shr 8) and 0xFF).toByte(),
            0, 0, 0, 6, 0xFE.toByte(), 3,
            ((startAddress - 1) shr 8).toByte(), ((startAddress - 1) and 0xFF).toByte(),
            0, length.toByte()
        )
    }

    // The name may be empty; storage then uses the default name
    fun isValidAhuDevice(ahuDevice: AhuDevice): Boolean {
        return ahuDevice.id.isNotBlank() && ahuDevice.psw.isNotBlank()
    }

    fun mapStorageDataToUserData(data: UserDataStorage): UserStorageData {
        return UserStorageData(data.selected, data.deviceList)
    }

    /**
     * Width and height of the screen in pixels.
     */
    fun getScreenSize(activity: Activity): IntArray {
        val metrics = activity.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun getEmptyAhuDevice(): AhuDevice {
        return AhuDevice("", "", "", "")
    }

    /**
     * The address comes as one number with the first part in the high byte, e.g. 3232235777
     * (0xC0A80101) gives "192.168.1.1".
     */
    fun ipAddressToString(address: String): String {
        val ip = address.convertToLong()
        return "${(ip shr 24) and 0xFF}.${(ip shr 16) and 0xFF}.${(ip shr 8) and 0xFF}.${ip and 0xFF}"
    }

    // The next mode start time is given in minutes from midnight
    fun getReadableNextModeTime(minutes: Int): String {
        return minutes.convertMinutesToString()
    }

    /**
     * time is in seconds since the epoch and is formatted in GMT, so a unit's wall-clock seconds
     * show as they are.
     */
    fun getGMTTimeString(pattern: String, time: Long): String {
        val format = SimpleDateFormat(pattern)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(time * 1000))
    }

    fun getControllerType(mainModuleFw: String): String {
        return CloudAhuData.MainModuleFw().getControllerType(mainModuleFw)
    }

    /**
     * Gives the name under which the scheduler is read, written and stored; numbers outside 0..3
     * give the home scheduler.
     */
    fun getSchedulerModeByNum(num: Int): String {
        return when (num) {
            1 -> "schedullerworkweek"
            2 -> "schedulleroffice"
            3 -> "schedullercustom"
            else -> "schedullerhome"
        }
    }

    // The seven day rows share half of the screen height
    fun calculateSchedulerChartCellHeight(activity: Activity): Int {
        return getScreenSize(activity)[1] / 2 / 7
    }

    // Milliseconds to a GMT "yyyy.MM.dd" date, read back with convertStringToDate
    fun convertLongToTime(time: Long): String {
        val format = SimpleDateFormat("yyyy.MM.dd")
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(time))
    }

    fun convertStringToDate(date: String, pattern: String): Date {
        val format = SimpleDateFormat(pattern)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.parse(date)!!
    }

    /**
     * With bit 0x80 set the code is a warning, otherwise a fault: 131 (0x83) gives "W3" and 3
     * gives "F3".
     */
    fun getAlarmCode(code: String): String {
        val alarmCode = code.tryToInt()
        return if (alarmCode and 0x80 > 0) "W${alarmCode and 0x7F}" else "F${alarmCode and 0x7F}"
    }

    // A missing or zero maximum gives "0"
    fun getPercentFromCubicMeters(value: String, maxFlow: String): String {
        val max = maxFlow.tryToInt()
        if (max == 0) return "0"
        return (value.tryToInt() * 100f / max).roundToInt().toString()
    }

    // Throws NumberFormatException on text that is not a whole number
    fun getCubicMeterFromPercent(percent: String, maxFlow: String): String {
        return (percent.toInt() * maxFlow.toInt() / 100f).roundToInt().toString()
    }
}
