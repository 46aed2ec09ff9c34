/*
 * Drives the scheduler chart and editor screens under Robolectric against the `cloud` object and
 * checks both what they display and what they write back. Each test calls loggedIn first, which
 * adds a unit, lets the caller seed values, stores the unit, opens a session and reads the
 * scheduler and flow parameters into the shared store. openChart starts the chart from a bare host
 * Activity with the stored program, and openEditor reaches the editor through the chart's edit
 * button, so the editor always sits on top of a chart. Helpers read back bar heights, row times,
 * visible tabs, weekday colours and stored masks, and writes are awaited with waitFor because they
 * finish asynchronously.
 */
package com.renvoto.komfoventcloud

import android.app.Activity
import android.view.View
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonParser
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.activities.SchedulerChartActivity
import com.renvoto.komfoventcloud.presentation.activities.SchedulerEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 24 and 25: the scheduler chart and its editor, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class SchedulerJobsTest : AppTest() {

    /**
     * Unit id used for every cloud call and key lookup in this class.
     */
    private val id = "U1"

    /** Logs in and fills the store as MainViewModel's first periodic pass does. */
    private fun loggedIn(prepare: () -> Unit = {}) {
        // The unit must exist before prepare runs, because prepare writes into it with cloud.set.
        cloud.addUnit(id, "psw", true)
        // Seeded values have to be in place before the read below copies cloud values into the
        // store.
        prepare()
        storeUnit(id, "psw")
        // strData of the connect result is the session id that the read below needs.
        val session = GlobalContext.get().get<GetCloudConnectionSessionIdUseCase>().connectToCloud(id, "psw").strData
        // The empty first argument is the request type; the list covers each program, the selected
        // program and the flow pairs that the chart scales its bars by.
        GlobalContext.get().get<SendRequestToCloudUseCase>().sendReadRequestToCloud("", arrayListOf(
            "schedullerhome", "schedullerworkweek", "schedulleroffice", "schedullercustom", "scheduleroperationmode",
            "maximumsupplyflow", "maximumeextractflow", "awaysupplyflow", "awayextractflow", "normalsupplyflow",
            "normalextractflow", "intensivesupplyflow", "intensiveextractflow", "boostsupplyflow", "boostextractflow"), session)
    }

    /**
     * Reads the shared store, not the cloud, so the result reflects the last read or any local
     * change made since.
     */
    private fun stored(name: String) = GlobalContext.get().get<GetSharedDataMemoryUseCase>().getParameterValue(name)

    /** Opens the chart as MainActivity does, with the stored program. */
    private fun openChart(): SchedulerChartActivity {
        // A plain Activity hosts the start call, and next returns the activity that this start
        // launched.
        val host = launch(Activity::class.java)
        SchedulerChartActivity().start(host, stored("scheduleroperationmode"))
        return next(host) as SchedulerChartActivity
    }

    /** The heights of the cells in a day row; gaps have height 0. */
    private fun Activity.bars(row: Int) = findViewById<LinearLayout>(row).let { l ->
        (0 until l.childCount).map { l.getChildAt(it).layoutParams.height }
    }

    /**
     * Returns performClick's result; if the id is missing from the layout, the call on the null
     * view throws.
     */
    private fun Activity.click(viewId: Int) = findViewById<View>(viewId).performClick()

    /** Opens the editor from the chart's edit button. */
    private fun openEditor(chart: SchedulerChartActivity): SchedulerEditorActivity {
        // On the chart, top_line_add opens the editor; in the editor the same id adds an event.
        chart.click(R.id.top_line_add)
        return next(chart) as SchedulerEditorActivity
    }

    /** The editor's rows, laid out. */
    private fun SchedulerEditorActivity.rows(): List<View> {
        // The explicit measure and layout make the RecyclerView create its rows before they are
        // read; 2000 px of height leaves room for the five rows the tests use.
        val list = findViewById<RecyclerView>(R.id.lv_scheduler_edit_components)
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The rows as "start-stop" texts. */
    private fun SchedulerEditorActivity.times() = rows().map {
        "${it.findViewById<Button>(R.id.btn_start_time).text}-${it.findViewById<Button>(R.id.btn_stop_time).text}"
    }

    /**
     * Only VISIBLE tabs are counted, so hidden tab slots do not add to the result.
     */
    private fun SchedulerEditorActivity.visibleTabs() =
        listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4).count { findViewById<View>(it).visibility == View.VISIBLE }

    /** A weekday button's colour: MaterialButton tints the shape inside its ripple and inset. */
    private fun SchedulerEditorActivity.dayColour(viewId: Int): Int? {
        // The casts follow the ripple, inset, layer and shape nesting named above; any other
        // drawable structure makes them throw.
        val inset = (findViewById<View>(viewId).background as RippleDrawable).getDrawable(0) as InsetDrawable
        // Returns null when the shape carries no tint list.
        return ((inset.drawable as LayerDrawable).getDrawable(1) as MaterialShapeDrawable).tintList?.defaultColor
    }

    /** A tab's weekday mask as the stand-in holds it. */
    private fun mask(tab: Int) =
        JsonParser.parseString(cloud.get(id, "schedullerhome")).asJsonObject["$tab"].asJsonObject["0"].asJsonObject["mask"].asInt

    /** Picks a time in the open SelectTimeDialog and saves it. */
    private fun pickTime(hour: Int, minute: Int) {
        // Takes the most recent dialog, so this must run straight after the click that opened the
        // time picker.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TimePicker>(R.id.timePicker).hour = hour
        dialog.findViewById<TimePicker>(R.id.timePicker).minute = minute
        dialog.findViewById<Button>(R.id.btn_popup_save).performClick()
    }

    /**
     * Walks the three programs and confirms the choice; away extract is seeded to 200 so that
     * away's bar uses a mean of 150, which gives 150 / 500 × 33 = 9.9 and is cut down to 9.
     */
    @Test
    fun chartShowsProgramsCyclesAndWritesTheChosenOneOnYes() {
        loggedIn { cloud.set(id, "awayextractflow", "200") }
        val chart = openChart()
        val title = chart.findViewById<TextView>(R.id.tv_chart_name)
        assertEquals("Stay at home", title.text.toString())
        // Home, Monday: gap, normal 06-08, away 08-17, normal 17-22, gap; the cell height is
        // 470 / 2 / 7 = 33 px for the mean of the maximum flows (500), and away is the mean of
        // its supply (100) and extract (200) flows.
        assertEquals(listOf(0, 16, 9, 16, 0), chart.bars(R.id.monday_chart))
        assertEquals(listOf(0, 16, 0), chart.bars(R.id.sunday_chart))

        // Next moves to the following program and redraws the same day rows.
        chart.click(R.id.btn_next)
        assertEquals("Working week", title.text.toString())
        assertEquals(listOf(0, 23, 9), chart.bars(R.id.monday_chart))
        assertEquals(listOf(9), chart.bars(R.id.saturday_chart))
        chart.click(R.id.btn_previous)
        // A second Previous from Home wraps round to the last program, Custom.
        chart.click(R.id.btn_previous)
        assertEquals("Custom", title.text.toString())
        assertEquals(listOf(0, 33, 16, 0), chart.bars(R.id.monday_chart))
        // Two Next steps go through Home back to Working week, so the choice now differs from the
        // stored Home.
        chart.click(R.id.btn_next)
        chart.click(R.id.btn_next)

        // Back with a changed choice asks for confirmation instead of closing.
        chart.click(R.id.top_line_back)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(chart.isFinishing)
        dialog.findViewById<Button>(R.id.btn_notification_popup_save).performClick()
        // Closing follows the confirm asynchronously, so finishing is polled rather than asserted
        // at once.
        waitFor("the chart to close") { chart.isFinishing }
        // Working week is written as 1; the next test shows that Home reads as 0.
        assertEquals("1", cloud.get(id, "scheduleroperationmode"))
    }

    /**
     * Back on an unchanged chart closes it with no dialog; after a change, the dialog's close
     * button restores the old program.
     */
    @Test
    fun leavingWithoutChangeClosesAndNoKeepsTheOldProgram() {
        loggedIn()
        val unchanged = openChart()
        unchanged.click(R.id.top_line_back)
        assertTrue(unchanged.isFinishing)

        val chart = openChart()
        chart.click(R.id.btn_next)
        // Next writes the choice into the shared store straight away, before any confirmation.
        assertEquals("1", stored("scheduleroperationmode"))
        chart.click(R.id.top_line_back)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_notification_popup_close).performClick()
        assertTrue(chart.isFinishing)
        // Choosing close puts the store back to Home's 0.
        assertEquals("0", stored("scheduleroperationmode"))
        // Gives any pending write time to arrive before checking that the cloud still holds 0.
        idleFor(300)
        assertEquals("0", cloud.get(id, "scheduleroperationmode"))
    }

    /**
     * Each edit is checked both in the cloud key it writes and on screen after the editor
     * re-reads.
     */
    @Test
    fun editorChangesEventsDaysAndTabsByWriteAndReRead() {
        loggedIn()
        val editor = openEditor(openChart())
        assertEquals("Stay at home", editor.findViewById<TextView>(R.id.top_line_tv_title).text.toString())
        // Home starts with two tabs.
        assertEquals(2, editor.visibleTabs())
        assertEquals(listOf("06:00-08:00", "08:00-17:00", "17:00-22:00"), editor.times())

        // The mode button opens a mode dialog; picking intensive writes mode 3 to the key for tab
        // 1, event 1.
        editor.rows()[0].findViewById<View>(R.id.ib_mode).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.scheduler_intensive_mode).performClick()
        waitFor("the intensive icon") {
            // Compares the resource that Robolectric records for the drawable, because the icon
            // changes only after the re-read.
            shadowOf(editor.rows()[0].findViewById<ImageButton>(R.id.ib_mode).drawable).createdFromResId == R.drawable.ic_intensive
        }
        assertEquals("3", cloud.get(id, "schedullerhomemode1_1"))

        editor.rows()[1].findViewById<View>(R.id.btn_start_time).performClick()
        pickTime(9, 30)
        waitFor("the new start time") { editor.times()[1] == "09:30-17:00" }
        // Times are stored as minutes from midnight: 9 × 60 + 30 = 570, written to the start key
        // of tab 1, event 2.
        assertEquals("570", cloud.get(id, "schedullerhomestart1_2"))

        // Tapping Monday in tab 1 takes it out of that tab's mask, and the button turns grey once
        // the re-read lands.
        editor.click(R.id.btn_mo)
        waitFor("Monday to leave tab 1") { editor.dayColour(R.id.btn_mo) == editor.getColor(R.color.light_gray) }
        // mask reads the cloud's JSON for tab index 0, so this checks the written value rather
        // than the screen.
        assertEquals(0x1E, mask(0))

        // Add appends an event that starts at the last stop time and lasts one minute.
        editor.click(R.id.top_line_add)
        waitFor("a fourth event") { editor.times().size == 4 }
        assertEquals("22:00-22:01", editor.times()[3])
        editor.rows()[3].findViewById<View>(R.id.ib_delete).performClick()
        waitFor("the event to go") { editor.times().size == 3 }
        // Deleting the fourth event writes 0 to its end key.
        assertEquals("0", cloud.get(id, "schedullerhomeend1_4"))

        // A new tab starts with a single 00:00–00:01 event.
        editor.click(R.id.btn_add_tab)
        waitFor("a third tab") { editor.visibleTabs() == 3 }
        editor.findViewById<View>(R.id.tab_3).performClick()
        assertEquals(listOf("00:00-00:01"), editor.times())
        editor.findViewById<View>(R.id.tab_2).performClick()
        assertEquals(listOf("08:00-23:00"), editor.times())
    }

    /**
     * Seeds Home at its limits: tab 1 gets events 4 and 5, and tabs 3 and 4 each get a first
     * event.
     */
    @Test
    fun editorRulesMasksEndOfDayLimitsAndErrors() {
        loggedIn {
            // Home with five events in tab 1 and four tabs.
            for ((e, t) in listOf(4 to 1320, 5 to 1380)) {
                // Minutes 1320 and 1380 are 22:00 and 23:00, and adding 30 ends each event half an
                // hour later.
                cloud.set(id, "schedullerhomemode1_$e", "1")
                cloud.set(id, "schedullerhomestart1_$e", "$t")
                cloud.set(id, "schedullerhomeend1_$e", "${t + 30}")
            }
            // A first event with mode 2 ending at minute 60 in tabs 3 and 4 makes the editor show
            // four tabs.
            for (tab in 3..4) {
                cloud.set(id, "schedullerhomemode${tab}_1", "2")
                cloud.set(id, "schedullerhomeend${tab}_1", "60")
            }
        }
        val editor = openEditor(openChart())
        assertEquals(5, editor.times().size)
        // With five events the add button is INVISIBLE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, editor.findViewById<View>(R.id.top_line_add).visibility)
        assertEquals(4, editor.visibleTabs())
        // With four tabs the add-tab button is GONE.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.btn_add_tab).visibility)

        // Tab 2 holds Saturday and Sunday (0x60); Monday belongs to tab 1 and is refused.
        editor.findViewById<View>(R.id.tab_2).performClick()
        // Tab 2 has one event, so add is visible again.
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.top_line_add).visibility)
        editor.click(R.id.btn_mo)
        // The refused tap writes nothing, so the mask is checked at once without waiting.
        assertEquals(0x60, mask(1))
        editor.click(R.id.btn_su)
        waitFor("Sunday to leave tab 2") { editor.dayColour(R.id.btn_su) == editor.getColor(R.color.light_gray) }
        // Removing Sunday leaves 0x20, which places Saturday at 0x20 and Sunday at 0x40 within
        // 0x60.
        assertEquals(0x20, mask(1))
        editor.click(R.id.btn_su)
        waitFor("Sunday to come back") { editor.dayColour(R.id.btn_su) == editor.getColor(R.color.light_blue) }
        assertEquals(0x60, mask(1))

        // A stop time of 00:00 is the end of the day: 1440, and no event can follow it.
        editor.rows()[0].findViewById<View>(R.id.btn_stop_time).performClick()
        // A stop time of 00:00 is saved as 1440, not 0.
        pickTime(0, 0)
        waitFor("the stop time 24:00") { editor.times() == listOf("08:00-24:00") }
        assertEquals("1440", cloud.get(id, "schedullerhomeend2_1"))
        // A stop at the end of the day hides add even though tab 2 holds only one event.
        assertEquals(View.INVISIBLE, editor.findViewById<View>(R.id.top_line_add).visibility)

        // With the session gone, a single write and a multi write show the cloud's error.
        cloud.endSessions()
        // A day toggle is a single write; with sessions ended, the cloud's error code comes back
        // as the toast text.
        editor.click(R.id.btn_su)
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "[error]: 13" }
        // The reset keeps the second wait from passing on the first toast.
        ShadowToast.reset()
        editor.rows()[0].findViewById<View>(R.id.ib_delete).performClick()
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == "[error]: 13" }
        // The failed delete leaves the row in place.
        assertEquals(listOf("08:00-24:00"), editor.times())
        // Turned after the writes: the new screen takes the wait state that the view model holds.
        assertFalse(recreate(editor).isFinishing)
        // The model reads a day that it selects as selected.
        val masks = SchedulerModeData(arrayListOf(0), arrayListOf(arrayListOf()))
        // selectDayIn and isWeekdaySelected take the same tab index and day index; a one-tab model
        // with an empty event list is enough here.
        masks.selectDayIn(0, 2)
        assertTrue(masks.isWeekdaySelected(0, 2))
        masks.deselectDayIn(0, 2)
        assertFalse(masks.isWeekdaySelected(0, 2))
    }
}
