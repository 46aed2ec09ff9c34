/*
 * Turns a from and till pair, given as epoch seconds or numeric strings, into dates, a whole-day
 * difference, a formatted start and a CDate range. A long of -1 means unset, and the validate
 * functions fill it from its string the first time a getter needs it. Reading difference therefore
 * fills both longs and stores the day count in diff, which getFromAndTillLongDates then uses.
 */
package com.renvoto.komfoventcloud.presentation.models

import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.presentation.extensions.convertToLong
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DateManipulator(
    var fromString: String = "",
    var tillString: String = "",
    var fromLong: Long = -1,
    var tillLong: Long = -1,
    var format: String = "yyyy.MM.dd",
    var diff: Int = 0
)
{

    val difference: Int
        get() {
            // Also fills fromLong and tillLong from their strings if they are still unset, so
            // later calls see them as set.
            diff = daysBetween(dateFrom, dateTill).toInt()
            return diff
        }

    private val dateFrom: Date
        get() {
            validateFromLong()

            // fromLong is taken as seconds, and the millisecond value goes through Utility's
            // string form and back using format.
            val formattedTime = Utility.convertLongToTime(fromLong * 1000)
            return Utility.convertStringToDate(formattedTime, format)
        }

    private val dateTill: Date
        get() {
            validateTillLong()

            val formattedTime = Utility.convertLongToTime(tillLong * 1000)
            return Utility.convertStringToDate(formattedTime, format)
        }

    val readableFromTime: String
        get() {
            validateFromLong()

            val simpleDateFormat = SimpleDateFormat(format)
            return simpleDateFormat.format(fromLong * 1000)
        }

    private fun validateFromLong() {
        if (this.fromLong == -1L) {
            // An empty or non-numeric fromString leaves fromLong at 0 rather than -1, so the
            // string is not parsed again.
            val fromLong = if (this.fromString.isNotEmpty()) {
                try {
                    this.fromString.convertToLong()
                } catch (ex: NumberFormatException) {
                    0
                }

            } else 0

            this.fromLong = fromLong
        }
    }

    private fun validateTillLong() {
        if (this.tillLong == -1L) {
            val tillLong = if (this.tillString.isNotEmpty()) {
                try {
                    this.tillString.convertToLong()
                } catch (ex: NumberFormatException) {
                    0
                }

            } else 0

            this.tillLong = tillLong
        }
    }

    private fun daysBetween(d1: Date, d2: Date): Long {
        // Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (d2.time - d1.time) / (1000 * 60 * 60 * 24)
    }

    fun getFromAndTillLongDates() : CDate{
        if (fromLong != -1L && tillLong != -1L) {
            return this.CDate(fromLong, tillLong)

        } else if (fromLong == -1L && tillLong == -1L){
            // With neither long set, the range starts now in milliseconds; with diff 2, till is
            // now plus 172800000.
            val cal = Calendar.getInstance()
            val currentTime = cal.timeInMillis

            return if (this.diff == 0)
                this.CDate(currentTime, currentTime)
            else
                this.CDate(currentTime, currentTime + (this.diff *1000L * 60 * 60 * 24))

        } else if (fromLong != -1L && tillLong == -1L){
            // Here the values stay in seconds: with fromLong 1000 and diff 2, till is 1000 +
            // 172800 = 173800.
            return if (this.diff == 0)
                this.CDate(fromLong, fromLong)
            else
                this.CDate(fromLong, fromLong + (this.diff * 60L * 60 * 24)) // fromLong is in seconds
        }else
            return this.CDate(0, 0)
    }

    inner class CDate(val from: Long,
                      val till: Long
    )



}
