package com.renvoto.komfoventcloud.domain.models

data class SchedulerModeData(
    var masks: ArrayList<Int> = ArrayList<Int>(),
    var events: ArrayList<ArrayList<SchedulerModeEvent>> = ArrayList<ArrayList<SchedulerModeEvent>>()
) {
    fun getTabCount(): Int {
        return events.size
    }

    /**
     * Returns 0 when events is empty, tabNum is past the last tab or the tab has no event.
     */
    fun getLastStopTimeInTab(tabNum: Int): Int {
        var result = 0
        val lastPosition = getLastPositionInTab(tabNum)
        if (events.size != 0 && events.size - 1 >= tabNum && lastPosition >= 0)
            result = events[tabNum][lastPosition].stoptime
        return result
    }

    fun getLastPositionInTab(tabNum: Int): Int {
        var result = 0
        if (events.size != 0 && events.size - 1 >= tabNum)
            result = events[tabNum].size - 1

        return result
    }

    //weekDay = 0..6
    fun isWeekdaySelected(tabNum: Int, weekDay: Int): Boolean {
        // There is no bounds check on masks here. Example: mask 0b0000101 with weekDay 2 gives
        // true.
        val tabValue = masks[tabNum]
        var result = 0 //0 if day not selected
        if ((tabValue and (1 shl weekDay)) shr weekDay > 0)
            result = 1
        return result > 0
    }

    //weekDay = 0..6
    fun selectDayIn(tabNum: Int, weekDay: Int) {
        // mask.Value = mask.Value | (1 << day); selects day, as isWeekdaySelected reads it
        if (masks.size - 1 >= tabNum) {
            val tabValue = masks[tabNum]
            // Sets bit weekDay. Example: 0x00 with weekDay 3 gives 0x08.
            masks[tabNum] = tabValue or (1 shl weekDay)
        }
    }

    //weekDay = 0..6
    fun deselectDayIn(tabNum: Int, weekDay: Int) {
        // mask.Value = mask.Value & ((1 << day) ^ 0x7F); deselects day
        if (masks.size - 1 >= tabNum) {
            val tabValue = masks[tabNum]
            // Clears bit weekDay, and xor with 0x7F also drops bits above 6. Example: 0x7F with
            // weekDay 2 gives 0x7B.
            masks[tabNum] = tabValue and ((1 shl weekDay) xor 0x7F)
        }
    }

    // Returns tab (1-based) where selected weekday is active. If not active anywhere, returns -1
    fun isDayFreeInTab(selectedTab: Int, weekDay: Int): Int {
        var result = -1
        // Counts events but reads masks, so masks must be at least as long. When several tabs
        // match, the highest wins.
        for (tabNum in 0 until getTabCount()) {
            if (tabNum != selectedTab) {
                if (isWeekdaySelected(tabNum, weekDay)) {
                    result = tabNum + 1
                }
            }
        }
        return result
    }

    // Returns true if day is not selected in any tab
    fun isDayFree(weekDay: Int): Boolean {
        var result = true
        for (tabNum in 0 until getTabCount()) {
            if (isWeekdaySelected(tabNum, weekDay))
                result = false
        }
        return result
    }
}
