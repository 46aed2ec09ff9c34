/*
 * Opens ParameterListActivity by list type under Robolectric and checks its rows, dialogs, writes
 * and back navigation after a login that seeds the `cloud` object. The login then reads periodic
 * and mode parameters into the shared store. Rows are read after a forced measure and layout and
 * turned into "name: value units" strings with switch states, so assertions compare text. Clicking
 * a row opens a dialog or a sub-list, and Back either pops a sub-list, which changes the title, or
 * finishes the activity at the top. Writes are checked in the cloud by key and on screen with
 * waitFor, since they finish asynchronously.
 */
package com.renvoto.komfoventcloud

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.activities.ParameterListActivity
import com.renvoto.komfoventcloud.presentation.models.ModeData
import com.renvoto.komfoventcloud.presentation.models.PeriodicalData
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SettingsJobsTest : AppTest() {
    private val id = "U123456"
    /**
     * Set by login and reused by refresh; it stays empty until login runs.
     */
    private var session = ""

    /** Logs in and fills the store as MainViewModel's poll does (PeriodicalData and ModeData). */
    private fun login(psw: String = "1111", values: Map<String, String> = emptyMap()) {
        // The unit must exist before the seeded values are written into it.
        cloud.addUnit(id, psw, true)
        values.forEach { (k, v) -> cloud.set(id, k, v) }
        storeUnit(id, psw)
        // The session is stored in the field before refresh, because refresh passes it to each
        // read.
        session = GlobalContext.get().get<GetCloudConnectionSessionIdUseCase>().connectToCloud(id, psw).strData
        refresh()
    }

    /**
     * Re-reads both parameter sets so that cloud values changed after login reach the store;
     * screens opened afterwards show them.
     */
    private fun refresh() {
        val cloudUse = GlobalContext.get().get<SendRequestToCloudUseCase>()
        // PeriodicalData supplies its own type string, while ModeData's list is read with an empty
        // type.
        cloudUse.sendReadRequestToCloud(PeriodicalData().getType(), PeriodicalData().getList(), session)
        cloudUse.sendReadRequestToCloud("", ModeData().getList(), session)
    }

    private fun open(listType: Int): ParameterListActivity {
        // The parameter_list_type extra selects which list the activity shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), ParameterListActivity::class.java).putExtra("parameter_list_type", listType)
        return launch(ParameterListActivity::class.java, intent)
    }

    private fun views(a: Activity): List<View> {
        val rv = a.findViewById<RecyclerView>(R.id.recycle_parameter_list)
        // Forces the RecyclerView to create its rows; 8000 px of height lays out every row of the
        // longest list at once, so none are missed off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The rows on screen as "name: value units", and "[on]"/"[off]" for switches. */
    private fun rows(a: Activity): List<String> = views(a).map { v ->
        val value = v.findViewById<TextView>(R.id.plItemValue)
        val sw = v.findViewById<SwitchCompat>(R.id.plImageSwitch)
        // Value and units appear only when the value view is visible, and trimEnd drops the
        // trailing space when the units are empty, giving for example "Check period: 2 h" or
        // "Heater blocking [on]".
        v.findViewById<TextView>(R.id.plItemName).text.toString() +
            (if (value.visibility == View.VISIBLE) ": ${value.text} ${v.findViewById<TextView>(R.id.plItemUnits).text}".trimEnd() else "") +
            (if (sw.visibility == View.VISIBLE) " [${if (sw.isChecked) "on" else "off"}]" else "")
    }

    /**
     * Throws NoSuchElementException when no row has exactly that name.
     */
    private fun row(a: Activity, name: String) =
        views(a).first { it.findViewById<TextView>(R.id.plItemName).text.toString() == name }

    private fun click(a: Activity, name: String) {
        row(a, name).performClick()
        // Lets posted work run so the dialog or sub-list is in place before the next step.
        idleFor(100)
    }

    private fun back(a: Activity) {
        a.findViewById<View>(R.id.top_line_back).performClick()
    }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.top_line_tv_title).text.toString()

    /**
     * Only the latest dialog is returned, so this must follow the click that opened it.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun has(a: Activity, vararg expected: String) {
        val shown = rows(a)
        // The failure message names the screen and lists all shown rows.
        expected.forEach { assertTrue("'$it' in ${title(a)} $shown", shown.contains(it)) }
    }

    /**
     * Seeds temperaturecontrol 2 with two panels, which adds the sensor type row to the
     * temperature control list.
     */
    @Test
    fun job19BrowseEveryListAndBackThroughTheStack() {
        login(values = mapOf("temperaturecontrol" to "2", "connectedpanels" to "2"))
        // Lists that MainActivity and the mode menu open directly.
        val direct = mapOf(
            1000 to arrayOf("Heater blocking [on]", "Minimum supply air temperature: 15.0 °C", "Maximum supply air temperature: 35.0 °C"),
            1001 to arrayOf("Air temperature: 21.0 °C", "Electric heater [on]"),
            1002 to arrayOf("Supply air flow: 100 m³/h", "Extract air flow: 100 m³/h", "Air temperature: 18.0 °C", "Electric heater [on]"),
            1003 to arrayOf("Supply air flow: 250 m³/h", "Air temperature: 21.0 °C"),
            1004 to arrayOf("Supply air flow: 350 m³/h"),
            1005 to arrayOf("Supply air flow: 500 m³/h"),
            1006 to arrayOf("Air temperature: 16.0 °C", "Electric heater [on]"),
            1007 to arrayOf("Supply air flow: 400 m³/h", "Electric heater [on]"),
            1008 to arrayOf("Supply air flow: 400 m³/h", "Extract air flow: 200 m³/h"),
            1009 to arrayOf("Extract air flow: 450 m³/h"),
            1012 to arrayOf("Time and date synchronization [on]"),
            1025 to arrayOf("Supply fan operating time: 1536/46080/552960 h"))
        // Each list opens in a fresh activity and, as the top of its own stack, must finish on
        // Back.
        direct.forEach { (t, expected) ->
            val a = open(t)
            has(a, *expected)
            back(a)
            assertTrue(a.isFinishing)
        }
        // Sub-lists are opened from their rows, and Back walks the stack.
        val holidays = open(1006)
        click(holidays, "Period")
        // The expected From date is seven days after today in UTC, with dashes turned into slashes
        // to match the row format.
        val from = LocalDate.now(ZoneOffset.UTC).plusDays(7).toString().replace('-', '/')
        has(holidays, "From: $from")
        back(holidays)
        // Back from the Period sub-list returns to Holidays without finishing.
        assertEquals("Holidays", title(holidays))

        val overview = open(1011)
        val walk = listOf(
            "Detailed information" to arrayOf("Supply air temperature: 19.8°C", "Outdoor temperature: 5.2°C", "Supply fan: 50 %"),
            "Efficiency and consumption" to arrayOf("Heat exchanger efficiency: 86 %", "Heating power: 1000 W"),
            "Energy counters" to arrayOf("Consumed energy: 1.536/46.080/552.960 kWh"),
            "About device" to arrayOf("Main module firmware: C6 1.3.36.0", "Filters: 287x287x46"))
        // Each sub-list shows its entry name as the title, and Back restores Overview.
        walk.forEach { (entry, expected) ->
            click(overview, entry)
            assertEquals(entry, title(overview))
            has(overview, *expected)
            back(overview)
            assertEquals("Overview", title(overview))
        }
        click(overview, "Alarms")
        click(overview, "Alarm history")
        // Alarm history shows three entries from the seeded cloud.
        assertEquals(3, rows(overview).size)
        back(overview)
        // The first Back leaves history for Alarms, and the second leaves Alarms for Overview.
        back(overview)
        assertEquals("Overview", title(overview))
        // Back at the top of the stack finishes the activity.
        back(overview)
        assertTrue(overview.isFinishing)

        val advanced = open(1013)
        click(advanced, "Temperature control")
        // temperaturecontrol 2 with two panels adds the sensor type row.
        assertEquals(listOf("Temperature control mode: room", "Sensor type: Panel 1"), rows(advanced))
        back(advanced)
        click(advanced, "Flow control")
        has(advanced, "Flow control mode: CAV")
        back(advanced)
        click(advanced, "Air quality control")
        has(advanced, "Humidity control [off]", "Check period: 2 h")
        back(advanced)
        click(advanced, "Control sequence")
        has(advanced, "Icing protection [on]")
        // Indoor humidity is nested one level below Control sequence.
        click(advanced, "Indoor humidity")
        assertEquals("Indoor humidity", title(advanced))
        back(advanced)
        assertEquals("Control sequence", title(advanced))
        back(advanced)
        assertEquals("Advanced settings", title(advanced))
    }

    /**
     * Covers the number, switch, select and date dialogs, each checked by cloud key and by row
     * text.
     */
    @Test
    fun job19EditValuesThroughTheirDialogsAndSwitches() {
        login()
        val eco = open(1000)
        // EditNumValueDialog: 16.0 °C goes out as tenths, and the row shows the cloud's answer.
        click(eco, "Minimum supply air temperature")
        val edit = dialog()
        edit.findViewById<EditText>(R.id.et_edit_value_popup_value).setText("16.0")
        edit.findViewById<View>(R.id.btn_edit_value_popup_save).performClick()
        waitFor("min supply temp written") { rows(eco).contains("Minimum supply air temperature: 16.0 °C") }
        assertEquals("160", cloud.get(id, "minsupplytemp"))
        // A switch row writes 0 and 1.
        row(eco, "Heater blocking").findViewById<View>(R.id.plImageSwitch).performClick()
        // Both the cloud key and the row must change; the first tap turns heatingenable from 1 to
        // 0.
        waitFor("heater blocking off") { cloud.get(id, "heatingenable") == "0" && rows(eco).contains("Heater blocking [off]") }
        row(eco, "Heater blocking").findViewById<View>(R.id.plImageSwitch).performClick()
        waitFor("heater blocking on") { cloud.get(id, "heatingenable") == "1" && rows(eco).contains("Heater blocking [on]") }

        // SelectValueDialog on a row that rebuilds the list: VAV brings the pressure set points.
        val flow = open(1015)
        assertEquals(listOf("Flow control mode: CAV", "Supply air flow correction: 100 m³/h", "Extract air flow correction: 100 m³/h"), rows(flow))
        click(flow, "Flow control mode")
        // Up moves the choice from CAV to VAV, which is written as flowcontrol 1.
        dialog().findViewById<View>(R.id.btn_select_value_popup_up).performClick()
        dialog().findViewById<View>(R.id.btn_popup_save).performClick()
        waitFor("flow control VAV") { rows(flow).first() == "Flow control mode: VAV" }
        assertEquals("1", cloud.get(id, "flowcontrol"))
        // The two correction rows are replaced by the two pressure rows.
        assertEquals(listOf("Flow control mode: VAV", "Maximum supply pressure: 300 Pa", "Maximum extract pressure: 300 Pa"), rows(flow))

        // SelectDateDialog: a new start sets both dates of the holiday period.
        val period = open(1010)
        click(period, "From")
        // Changing the date alone triggers the write, with no save click.
        dialog().findViewById<DatePicker>(R.id.datePicker).updateDate(2027, 0, 10)
        waitFor("holiday dates") { rows(period) == listOf("From: 2027/01/10", "Till: 2027/01/10") }
        // The expected epoch is midnight UTC of the picked day plus 36000 s, that is 10 hours.
        val day = LocalDate.of(2027, 1, 10).atStartOfDay().toEpochSecond(ZoneOffset.UTC) + 36000
        assertEquals("$day", cloud.get(id, "holidayfromepochdate"))
        assertEquals("$day", cloud.get(id, "holidaytillepochdate"))
    }

    @Test
    fun job19TemperatureControlModeWritesTheChosenModeWithoutPanels() {
        // Zero panels leaves the three choices whose order the next comment relies on.
        login(values = mapOf("temperaturecontrol" to "0", "connectedpanels" to "0"))
        val advanced = open(1013)
        click(advanced, "Temperature control")
        click(advanced, "Temperature control mode")
        // Without panels the list is supply, extract, balanced: Down from supply wraps to balanced.
        dialog().findViewById<View>(R.id.btn_select_value_popup_down).performClick()
        dialog().findViewById<View>(R.id.btn_popup_save).performClick()
        // Balanced is written as 3.
        waitFor("balanced written") { cloud.get(id, "temperaturecontrol") == "3" }
        waitFor("balanced shown") { rows(advanced).first() == "Temperature control mode: balanced" }
        // Turned after the write: the new screen takes the wait state that the view model holds.
        assertEquals("Advanced settings", title(recreate(advanced)))
    }

    @Test
    fun job19SensorDialogsOfferTheirChoices() {
        login(values = mapOf("temperaturecontrol" to "2", "connectedpanels" to "2",
            "airqualitysensortypeb8" to "3", "airqualitysensortypeb9" to "3", "outdoorhumidity" to "3"))
        val advanced = open(1013)
        // Reads the value currently shown in the latest select dialog.
        fun shown() = dialog().findViewById<TextView>(R.id.tv_select_value_popup_value).text.toString()
        click(advanced, "Temperature control")
        // Only the second panel is connected, so it is the one room sensor offered.
        click(advanced, "Sensor type")
        assertEquals("Panel 2", shown())
        // Dismisses without saving, so nothing is written.
        dialog().dismiss()
        back(advanced)
        click(advanced, "Air quality control")
        // A stored value past the last of the three choices starts the picker at the first.
        click(advanced, "Outdoor humidity")
        assertEquals("None", shown())
        // Mode settings are read with the holiday flow among them.
        assertEquals("80", GlobalContext.get().get<GetSharedDataMemoryUseCase>().getParameterValue("holidaysupplyextractflow"))
    }

    @Test
    fun job20CleanFilterCalibrationConfirmWriteAndError() {
        login()
        val advanced = open(1013)
        click(advanced, "Clean filters calibration")
        // Closing the confirm dialog writes nothing, and the key stays unset even after 300 ms.
        dialog().findViewById<Button>(R.id.btn_notification_popup_close).performClick()
        idleFor(300)
        assertEquals(null, cloud.get(id, "cleanfiltercalibration"))
        click(advanced, "Clean filters calibration")
        // Saving on the confirm dialog writes 1.
        dialog().findViewById<Button>(R.id.btn_notification_popup_save).performClick()
        waitFor("calibration written") { cloud.get(id, "cleanfiltercalibration") == "1" }
        // An error answer shows.
        cloud.setOffline(id, true)
        ShadowToast.reset()
        click(advanced, "Clean filters calibration")
        dialog().findViewById<Button>(R.id.btn_notification_popup_save).performClick()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast()?.contains("8") == true }
    }

    @Test
    fun job21AlarmsListCodesDatesDescriptionsAndDelete() {
        val now = System.currentTimeMillis()
        // The stored value is JSON text holding a millisecond date, a count and two codes; using
        // the current time makes the rows show today's UTC date.
        login(values = mapOf("fullactualalarms" to "{\"date\":$now,\"activealarmscount\":2,\"alarms\":[5,133]}"))
        val alarms = open(1024)
        click(alarms, "Active alarms")
        val date = LocalDate.now(ZoneOffset.UTC).toString()
        assertEquals(listOf("F5: $date F5: Fault 5, see the unit manual", "W5: $date W5: Warning 5, see the unit manual"), rows(alarms))
        // In the alarm list, top_line_add deletes the active alarms, which are written back as an
        // empty alarms array.
        alarms.findViewById<View>(R.id.top_line_add).performClick()
        waitFor("actual alarms cleared") { rows(alarms).isEmpty() }
        assertTrue(cloud.get(id, "fullactualalarms")!!.contains("\"alarms\":[]"))
        back(alarms)
        click(alarms, "Alarm history")
        val history = rows(alarms)
        // History entries are compared only by their code, the text before the first colon.
        assertEquals(listOf("F5", "W5", "F10"), history.map { it.substringBefore(":") })
        val d = LocalDate.now(ZoneOffset.UTC).minusDays(3)
        assertTrue(history[0], history[0].startsWith("F5: $d ") && history[0].endsWith(":21 F5: Fault 5, see the unit manual"))
    }

    @Test
    fun job22ChangePasswordChecksThenWritesAndNextLoginUsesIt() {
        login("1111")
        val settings = open(1012)
        click(settings, "Change password")
        val d = dialog()
        // Returns the latest toast text, or null when no toast showed since the reset.
        fun attempt(current: String, new: String, repeat: String): String? {
            ShadowToast.reset()
            d.findViewById<EditText>(R.id.tb_current_password).setText(current)
            d.findViewById<EditText>(R.id.tb_new_password).setText(new)
            d.findViewById<EditText>(R.id.tb_repeat_password).setText(repeat)
            d.findViewById<View>(R.id.btn_popup_save).performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        // Each case breaks one rule: wrong current password, three characters, a space, mismatched
        // repeat.
        assertEquals("The current password is wrong", attempt("2222", "abcd", "abcd"))
        assertEquals("The password is too short", attempt("1111", "abc", "abc"))
        assertEquals("This password is not allowed", attempt("1111", "ab cd", "ab cd"))
        assertEquals("The passwords do not match", attempt("1111", "abcd", "abce"))
        // Nothing is written while any check fails.
        assertEquals("1111", cloud.getPassword(id))
        // A valid change shows no toast.
        assertEquals(null, attempt("1111", "abcd", "abcd"))
        waitFor("password changed") { cloud.getPassword(id) == "abcd" }
        val devices = GlobalContext.get().get<GetAhuDeviceCollectionUseCase>()
        // The device list in user storage is also updated, so a later stored login uses the new
        // password.
        waitFor("stored password") { devices.getUserStorage().deviceList[0].psw == "abcd" }
        assertEquals("abcd", GlobalContext.get().get<GetSharedDataMemoryUseCase>().getCurrentPassword())
        // reConnect succeeds with the new stored password.
        assertTrue(GlobalContext.get().get<SendRequestToCloudUseCase>().reConnect())
    }

    @Test
    fun job23TimeSynchronisationSwitchIsStoredAndShown() {
        login()
        val store = GlobalContext.get().get<GetSharedDataMemoryUseCase>()
        val settings = open(1012)
        // The stored state is read first so the check holds whichever way the switch starts.
        val before = store.getTimeSynchronisationState()
        has(settings, "Time and date synchronization [${if (before) "on" else "off"}]")
        row(settings, "Time and date synchronization").findViewById<View>(R.id.plImageSwitch).performClick()
        // Gives the switch change time to reach the store.
        idleFor(200)
        assertEquals(!before, store.getTimeSynchronisationState())
        // A freshly opened list takes the flipped state from the store.
        has(open(1012), "Time and date synchronization [${if (before) "off" else "on"}]")
    }

    @Test
    fun flowValuesFollowFlowControlAndFlowUnits() {
        login(values = mapOf("flowcontrol" to "3"))
        // flowcontrol 3: flows in % of the maximum flow (100 of 500 m³/h).
        has(open(1002), "Supply air flow: 20 %")
        // flowcontrol goes back to 0 and flowunits to 1, and refresh reads them before the list is
        // opened.
        cloud.set(id, "flowcontrol", "0")
        cloud.set(id, "flowunits", "1")
        refresh()
        // The stored flow of 100 is now shown with l/s units, and air temperature is unaffected.
        has(open(1002), "Supply air flow: 100 l/s", "Air temperature: 18.0 °C")
    }
}
