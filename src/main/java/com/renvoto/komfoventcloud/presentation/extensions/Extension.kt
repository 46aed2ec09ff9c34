/*
 * Converts raw string values to booleans, numbers, display text and string resource ids, and back
 * again. Most parsers catch any failure and return a fallback such as "0", 0, 0f or "--.-" instead
 * of throwing. Temperatures are handled as tenths of a degree, and times as minutes since
 * midnight.
 */
package com.renvoto.komfoventcloud.presentation.extensions

import android.content.res.Resources
import com.renvoto.komfoventcloud.R
import java.util.Date
import java.util.Locale

/**
 * Only the empty string and exactly "0" give false, so "00" or " 0" give true.
 */
fun String.convertToBool(): Boolean {
    return when {
        this.isEmpty() -> {
            false
        }
        this == "0" -> {
            false
        }
        else -> {
            true
        }
    }
}

fun String.replaceIfEmpty(): String {
    return this.ifEmpty {
        "0"
    }
}

/**
 * Empty or "0" returns a formatted zero without parsing. For example, "1500" with divider 1000
 * gives "1.500" in a locale that uses a dot.
 */
fun String.divideFrom(divider: Int, format: String = "%.3f"): String {
    return if (this.isEmpty() || this == "0") {
        String.format(format, 0.0f)
    } else {
        String.format(format, this.toFloat() / divider)
    }
}

fun String.convertToLong(): Long {
    return try {
        // Quotes are stripped only for the blank check, so "\"5\"" still fails toLong and falls
        // back to 0.
        if (this.replace("\"","").isBlank())
            0L
        else
            this.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun String.convertTempToFloatString(): String {
    return try {
        // Input is in tenths, so "235" gives "23.5". Results above 100.0 or below -50.0, such as
        // "1005", show "--.-".
        if (this.toFloat() / 10 > 100.0f) "--.-"
        else if (this.toFloat() / 10 < -50.0f) "--.-"
        else String.format("%.1f", this.toFloat() / 10)
    } catch (e: Exception) {
        e.printStackTrace()
        "--.-"
    }
}

fun String.convertTempToFloat(): Float {
    return try {
        // Locale.ROOT keeps a dot separator so the rounded text parses back with toFloat.
        // Out-of-range input returns 0f, the same as a reading of zero.
        if (this.toFloat() / 10 > 100.0f) 0f
        else if (this.toFloat() / 10 < -50.0f) 0f
        else String.format(Locale.ROOT, "%.1f", this.toFloat() / 10).toFloat()
    } catch (e: Exception) {
        e.printStackTrace()
        0f
    }
}

fun String.tryToInt(): Int {
    return try {
        this.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    }
}

fun String.checkIntInRange(): String {
    return try {
        // Accepts -500 through 10000 inclusive and normalises the text, so "007" returns "7" and
        // "12.5" returns "0".
        if (this.toInt() > 10000) "0"
        else if (this.toInt() < -500) "0"
        else this.toInt().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "0"
    }
}

// Values below -32000 mean that no sensor is present
fun String.checkIntOrNoSensor(): String {
    return try {
        if (this.toInt() < -32000) "--.-"
        else this.toInt().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "--.-"
    }
}

fun String.convertToHumidity(): String {
    return try {
        // Any integer other than 156 returns the original text unchanged.
        if (this.toInt() == 156) {
            "--"
        } else {
            this
        }

    } catch (e: Exception) {
        "--.-"
    }
}

// 65535 marks an unavailable value
fun String.convertToAbsoluteHumidity(): String {
    return try {
        // "4567" gives "45.67".
        if (this == "65535") "--.-" else String.format("%.2f", (this.toFloat() / 100))
    } catch (e: Exception) { "--.-" }
}

fun String.convertTempToIntString() : String {
    return try {
        // Reverses the tenths conversion and truncates toward zero, so "23.56" gives "235".
        val temp = (this.toFloat() * 10).toInt()
        temp.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        "0"
    }
}

fun String.ovrModeToResourceId(): Int {
    return when (this) {
        "0" -> {
            R.string.TXT_ALL_TIME
        }
        "1" -> {
            R.string.TXT_IF_ON
        }
        "2" -> {
            R.string.TXT_IF_OFF
        }
        else -> R.string.TXT_ALL_TIME
    }
}

fun String.flowUnitsValueToResourceId(): Int {
    return when (this) {
        "0" -> {
            R.string.UNITS_M3H
        }
        else -> {
            R.string.UNITS_LS
        }
    }
}

/**
 * 125 gives [2, 5], and exactly 1440 wraps to [0, 0].
 */
fun Int.convertMinutesToIntArray(): ArrayList<Int> {
    if (this == 0) {
        return arrayListOf(0, 0)
    }
    val hours = this / 60
    val minutes = this - hours * 60

    if (hours == 24) {
        return arrayListOf(0, 0)
    }

    return arrayListOf(hours, minutes)
}

/**
 * Zero-pads both parts, so 65 gives "01:05". There is no wrap here, so 1440 gives "24:00".
 */
fun Int.convertMinutesToString(): String {
    if (this == 0) {
        return "00:00"
    }
    val hours = this / 60
    val minutes = this - hours * 60

    var result = if (hours < 10) {
        "0$hours"
    }else {
        hours.toString()
    }

    result += ":"

    result += if (minutes < 10) {
        "0$minutes"
    }else {
        minutes.toString()
    }

    return result
}

/**
 * "01:05" gives 65, and text without a colon gives 0.
 */
fun String.convertTimeStringToMinutes(): Int {
    if (!contains(":")) {
        return 0
    }
    val numbers = this.split(":")

    return numbers[0].toInt() * 60 + numbers[1].toInt()
}

fun Date.convertDateToInt(): Int {
    return time.div(1000).toInt()
}

/**
 * Keeps only the low 8 bits of each element as two lowercase hex digits, so [255, 16, 256] gives
 * "ff1000".
 */
fun IntArray.toHex4(): String {
    val hexChars = "0123456789abcdef".toCharArray()
    val sb = CharArray(size * 2)
    var i = 0
    for (v in this) {
        val x = v and 0xFF
        sb[i++] = hexChars[x / 16]
        sb[i++] = hexChars[x % 16]
    }

    return sb.joinToString(separator = "")
}

/**
 * Uses the system display density. For example, 10 at density 2.75 truncates to 27.
 */
fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Any other id, including TXT_ALL_TIME, maps to "0", which matches ovrModeToResourceId.
 */
fun Int.convertFromResourceIdToOvrMode(): String {
    return when (this) {
        R.string.TXT_IF_ON -> {
            "1"
        }
        R.string.TXT_IF_OFF -> {
            "2"
        }
        else -> "0"
    }

}

fun Boolean.tryToString(): String {
    return if (this) {
        "1"
    } else {
        "0"
    }
}
