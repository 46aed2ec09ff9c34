package com.renvoto.komfoventcloud.presentation.activities.helpers

import android.content.Context
import com.renvoto.komfoventcloud.R
import kotlin.math.roundToInt

/**
 * Builds parallel width, color and height lists; each helper adds to all three at once so they
 * stay the same length, with color 0 and height 0 marking a gap and color 1 a filled cell.
 */
class SchedulerHelper(val context: Context) {

    /**
     * Numbers outside 0..3 fall back to the home title.
     */
    fun getSchedulerTitle(num: Int): String {
        return when (num){
            0 -> context.resources.getString(R.string.TXT_SCHEDULER_HOME)
            1 -> context.resources.getString(R.string.TXT_SCHEDULER_WORK)
            2 -> context.resources.getString(R.string.TXT_SCHEDULER_OFFICE)
            3 -> context.resources.getString(R.string.TXT_SCHEDULER_CUSTOM)
            else -> context.resources.getString(R.string.TXT_SCHEDULER_HOME)
        }
    }

    // Converts widths to dp and corrects the rounded values by the cells with the largest rounding error
    fun errorCounter(listOfWidth: ArrayList<Int>, dp: Float): ArrayList<Int> {

        // Example: widths [10, 10, 10] with dp 1.5 give 6.67 each; each rounds to 7 (sum 21) but
        // the whole row rounds to 20, so the difference is 1 and one cell is lowered, giving
        // [7, 7, 6].
        var sumWidth = 0
        var arrayOfFloat: ArrayList<Float> = arrayListOf()

        var resultArray: ArrayList<Int> = arrayListOf()
        var floatWidthSum = 0f
        listOfWidth.forEach{
            val width = (it/dp)
            arrayOfFloat.add(width)
            resultArray.add(width.roundToInt())
            sumWidth += width.roundToInt()
            floatWidthSum += width
        }
        // The rounded cells' total less the rounded row total; the loops move exactly that many
        // cells, so the total ends equal to the rounded row total.
        val finalDiffBetweenFloatIntAndOriginalWidth = sumWidth - floatWidthSum.roundToInt()
        if(finalDiffBetweenFloatIntAndOriginalWidth != 0) {
            var errorsOfFractionPart: ArrayList<Float> = arrayListOf()
            for (i in 0 until listOfWidth.size) {
                errorsOfFractionPart.add(resultArray[i] - arrayOfFloat[i])
            }
            if (finalDiffBetweenFloatIntAndOriginalWidth > 0) {
                var counter = finalDiffBetweenFloatIntAndOriginalWidth
                while (counter > 0) {
                    val maxErrors = errorsOfFractionPart.maxOrNull()
                    // Ties go to the last matching index; resetting the chosen error to 0 makes
                    // the next pass pick another cell.
                    val maxErrorIndex = errorsOfFractionPart.indexOfLast { it == maxErrors }
                    resultArray[maxErrorIndex] = resultArray[maxErrorIndex] - 1
                    errorsOfFractionPart[maxErrorIndex] = 0F
                    counter--
                }
            }
            // Happens when rounding lowered the cells below the rounded row total: widths
            // [14, 14, 14] with dp 10 round to 1 each (sum 3) against a row of 4.2, so one cell
            // is raised, giving [1, 1, 2].
            if (finalDiffBetweenFloatIntAndOriginalWidth < 0) {
                var counter = finalDiffBetweenFloatIntAndOriginalWidth
                while (counter < 0) {
                    val minErrors = errorsOfFractionPart.minOrNull()
                    val minErrorIndex = errorsOfFractionPart.indexOfLast { it == minErrors }
                    resultArray[minErrorIndex] = resultArray[minErrorIndex] + 1
                    errorsOfFractionPart[minErrorIndex] = 0F
                    counter++
                }
            }
        }
        return resultArray
    }

    private fun addEmptyCell(width: ArrayList<Int>, iStart: Int, color: ArrayList<Int>, cellHeight: ArrayList<Int>) {
        width.add(iStart)
        color.add(0)
        cellHeight.add(0)
    }

    fun addFilledCell(width: ArrayList<Int>, iStart:Int, color: ArrayList<Int>, cellHeight: ArrayList<Int>, height: Int) {
        width.add(iStart)
        color.add(1)
        cellHeight.add(height)
    }

    fun getLastCellData(iStop: Int, width: ArrayList<Int>, colorList: ArrayList<Int>, heightList: ArrayList<Int>) {
        // Pads with a gap from iStop up to 1440; nothing is added once iStop reaches it.
        val iMinusStop = 1440 - iStop
        if (iMinusStop > 0) {
            addEmptyCell(width, iMinusStop, colorList, heightList)
        }
    }

    fun getCellData(start: Int, iStop: Int, width: ArrayList<Int>, colorList: ArrayList<Int>, heightList: ArrayList<Int>){
        // start is clamped to 0..1440 and raised to iStop when it lies before it, so result is
        // never negative; e.g. iStop 600 and start 720 add a 120 gap, start 500 adds nothing.
        val result = checkOverlap(iStop, checkIsCorrectValue(start)) - iStop
        if (result > 0) {
            addEmptyCell(width, result, colorList, heightList)
        }
    }



    /**
     * Unlike getCellData, values here are not clamped; iStart 0 adds no leading gap, and iStop not
     * above iStart adds no filled cell.
     */
    fun initStartDataLists(iStart: Int, widthList: ArrayList<Int>, colorList: ArrayList<Int>, heightList: ArrayList<Int>, iStop: Int, iAukstis: Int) {
        if (iStart > 0) {
            widthList.add(iStart)
            colorList.add(0)
            heightList.add(0)
        }
        val valueMinusStart = iStop - iStart
        if (valueMinusStart > 0) {
            widthList.add(valueMinusStart)
            colorList.add(1)
            heightList.add(iAukstis)
        }
    }

    fun checkIsCorrectValue(value: Int): Int {
        return when {
            value > 1440 -> 1440
            value < 0 -> 0
            else -> value
        }
    }

    /**
     * Returns the larger of the two values.
     */
    fun checkOverlap(iMinusStop: Int, iStart: Int): Int = if (iStart < iMinusStop) {
        iMinusStop
    } else iStart


}
