/*
 * Checks the main screen's periodic reads and the cloud writes behind its mode cards, menu, and
 * ECO and AUTO buttons. Most tests log in through AfterSplashActivity with openMain. They then
 * either change a value on the cloud side with cloud.set and wait until the screen shows it, or
 * tap a control and wait until cloud.get returns the written value. The last two tests skip the
 * activity: they take MainViewModel from Koin after a cloud login, run its update passes by hand
 * through ticker and count the LiveData posts. Opened screens are kept in opened so their timers
 * can be cancelled after each test, and writeDone separates one write from the next.
 */
package com.renvoto.komfoventcloud

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.activities.AfterSplashActivity
import com.renvoto.komfoventcloud.presentation.activities.MainActivity
import com.renvoto.komfoventcloud.presentation.models.ChangeModeFragData
import com.renvoto.komfoventcloud.presentation.models.DateManipulator
import com.renvoto.komfoventcloud.presentation.models.OverviewFragData
import com.renvoto.komfoventcloud.presentation.popups.EditNumValueDialog
import com.renvoto.komfoventcloud.presentation.popups.MenuDialog
import com.renvoto.komfoventcloud.presentation.popups.ModeDialog
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog
import java.time.Duration
import java.util.Locale
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : AppTest() {
    private val id = "U100200"
    private val psw = "secret"
    /**
     * Every MainActivity opened by openMain, so that stopTimers can cancel timer and iconTimer on
     * each one.
     */
    private val opened = ArrayList<MainActivity>()

    @After
    fun stopTimers() = opened.forEach { it.timer.cancel(); it.iconTimer.cancel() }

    /**
     * Registers the unit in the cloud with the given controller value, stores the same id and
     * password locally, and sets the time synchronisation flag that the update pass reads.
     */
    private fun unit(controller: Int = 0, sync: Boolean = false) {
        cloud.addUnit(id, psw, true)
        cloud.setController(id, controller)
        storeUnit(id, psw)
        GlobalContext.get().get<GetSharedDataMemoryUseCase>().saveTimeSynchronisationState(sync)
    }

    /** Logs in through the launcher, as the app does, and returns the main screen it opens. */
    private fun openMain(controller: Int = 0): MainActivity {
        unit(controller)
        // next returns the activity that the launcher started, which must be MainActivity after a
        // good login.
        val main = next(Robolectric.buildActivity(AfterSplashActivity::class.java).setup().get()) as MainActivity
        opened.add(main)
        // The mode text Normal marks that the first periodic read has reached the screen.
        waitFor("the first values") { main.text(R.id.mode_btn_text) == "Normal" }
        return main
    }

    /** Logs in through the cloud use case and gives the view model alone, driven by hand. */
    private fun loggedInViewModel(sync: Boolean): MainViewModel {
        unit(sync = sync)
        // Logs in without any activity; the view model taken from Koin then does nothing until a
        // test calls it by hand.
        GlobalContext.get().get<GetCloudConnectionSessionIdUseCase>().connectToCloud(id, psw)
        return GlobalContext.get().get<MainViewModel>()
    }

    private fun Activity.text(viewId: Int) = findViewById<TextView>(viewId)?.text?.toString()
    private fun Activity.shown(viewId: Int) = findViewById<View>(viewId)?.visibility == View.VISIBLE
    /**
     * Assumes the view's background is a ColorDrawable, which holds for the page dots checked this
     * way.
     */
    private fun Activity.color(viewId: Int) = (findViewById<View>(viewId).background as ColorDrawable).color
    private fun Activity.res(colorId: Int) = ContextCompat.getColor(this, colorId)
    /**
     * Returns the activity's own MainViewModel, the one its pages observe.
     */
    private fun MainActivity.vm() = ViewModelProvider(this)[MainViewModel::class.java]

    private fun MainActivity.page(n: Int) {
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(n, false)
        // Turns the page without a smooth scroll, then idles so the new page is created and bound.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(viewId: Int, long: Boolean = false) {
        // Acts on the latest dialog, so the dialog holding viewId must be the one shown last.
        val v = ShadowDialog.getLatestDialog().findViewById<View>(viewId)
        if (long) v.performLongClick() else v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T> latestDialog(): T {
        // Both checks are needed: an earlier dialog of another type, or one already closed, may
        // still be the latest.
        waitFor("a ${T::class.java.simpleName}") { ShadowDialog.getLatestDialog() is T && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as T
    }

    /** The next activity that the screen started, without starting it. */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        waitFor("an activity started") {
            // Checks the activity first and the application second, since a start may go through
            // either context.
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * Simple class name of the started activity, for example ParameterListActivity.
     */
    private fun Intent.target() = component!!.className.substringAfterLast('.')
    /**
     * The parameter list type carried by the intent, or -1 when the extra is absent.
     */
    private fun Intent.list() = getIntExtra("parameter_list_type", -1)

    /** Types a value into the open EditNumValueDialog and saves it. */
    private fun saveInEditDialog(value: String) {
        latestDialog<EditNumValueDialog>().findViewById<EditText>(R.id.et_edit_value_popup_value).setText(value)
        click(R.id.btn_edit_value_popup_save)
    }

    /** Waits until PleaseWaitDialog is gone, which a user must wait for before the next tap. */
    private fun writeDone() = waitFor("the write to end") { ShadowDialog.getShownDialogs().none { it is PleaseWaitDialog && it.isShowing } }

    private fun openModeMenu(main: MainActivity): ModeDialog {
        main.findViewById<View>(R.id.btn_change_mode).performClick()
        return latestDialog()
    }

    @Test
    fun job13PeriodicReadShowsValues() {
        val main = openMain()
        // Change mode: name, icon, intensity (the bar moves in 50 ms steps)
        assertEquals(R.drawable.ic_home, shadowOf(main.findViewById<ImageView>(R.id.mode_btn_image).drawable).createdFromResId)
        // Idles 3 s of main-looper time, which is 60 of the 50 ms steps, before reading the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(50, main.findViewById<ProgressBar>(R.id.main_fragment_progress).progress)
        // A new intensity stops the bar's move toward the one before.
        val modePage = main.vm().changeModeResultLiveData as MutableLiveData<ChangeModeFragData>
        val shownMode = modePage.value!!
        modePage.value = shownMode.copy(intensivity = 80)
        modePage.value = shownMode.copy(intensivity = 20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The bar ends at 20, the last value posted.
        assertEquals(20, main.findViewById<ProgressBar>(R.id.main_fragment_progress).progress)
        // AUTO is not on yet, so the next-mode block stays hidden.
        assertFalse(main.shown(R.id.cl_next_mode_info))
        // status icons and the unit's own clock (synchronisation off)
        waitFor("vent icon") { main.shown(R.id.top_line_img_vent) }
        // 12 h 34 min after midnight is 45240 s, which the top line shows as 12:34.
        cloud.set(id, "timetsinceepoch", (12 * 3600 + 34 * 60).toString())
        // Mask 16 swaps the vent icon for the heater icon, automode 1 turns AUTO on, and
        // currentmode 3 is shown as Intensive.
        cloud.set(id, "statusiconmask", "16")
        cloud.set(id, "automode", "1")
        cloud.set(id, "currentmode", "3")
        waitFor("the unit's clock") { main.text(R.id.top_line_tv_time) == "12:34" && main.shown(R.id.top_line_tv_time) }
        waitFor("heater icon") { main.shown(R.id.top_line_img_heater_on) && !main.shown(R.id.top_line_img_vent) }
        // Mask bit 13 alone makes the snow icon blink.
        cloud.set(id, "statusiconmask", "8192")
        waitFor("snow icon on") { main.shown(R.id.top_line_img_snow) }
        waitFor("snow icon off") { !main.shown(R.id.top_line_img_snow) }
        waitFor("snow icon on again") { main.shown(R.id.top_line_img_snow) }
        waitFor("AUTO on") { main.findViewById<TextView>(R.id.bottom_navigation_auto).currentTextColor == main.res(R.color.color_yellow_green) }
        waitFor("new mode") { main.text(R.id.mode_btn_text) == "Intensive" }
        waitFor("next mode") { main.shown(R.id.cl_next_mode_info) && main.text(R.id.tv_next_mode_name) == "Away" }
        assertEquals("18:00", main.text(R.id.tv_next_mode_time))
        // The first dot is highlighted while page 0 is shown.
        assertEquals(main.res(R.color.light_blue), main.color(R.id.frag_ind_0))
        // Overview, and the dots follow the pager
        main.page(1)
        waitFor("overview") { main.text(R.id.overview_supply_temp) == "19.8°C" }
        assertEquals("22.1°C", main.text(R.id.overview_extract_temp))
        assertEquals("5.2°C", main.text(R.id.overview_outdoor_temp))
        assertEquals("250m³/h", main.text(R.id.overview_supply_flow))
        assertEquals("245m³/h", main.text(R.id.overview_extract_flow))
        assertEquals("35%", main.text(R.id.overview_filter_clogging))
        assertEquals("45%RH", main.text(R.id.overview_humidity))
        assertEquals(main.res(R.color.light_blue), main.color(R.id.frag_ind_1))
        assertEquals(main.res(R.color.black), main.color(R.id.frag_ind_0))
        // Temperatures come in tenths, so -31 is shown as -3.1°C.
        cloud.set(id, "outdoortemp", "-31")
        waitFor("new outdoor temperature") { main.text(R.id.overview_outdoor_temp) == "-3.1°C" }
        // Energy, on a C6 controller
        main.page(2)
        waitFor("energy") { main.text(R.id.energy_tv_power_consumption) == "64W" }
        assertEquals("0W", main.text(R.id.energy_tv_heating_power))
        assertEquals("1kW", main.text(R.id.energy_tv_heat_recovery))
        assertEquals("86 %", main.text(R.id.energy_tv_exchange_efficiency))
        assertEquals(85, main.findViewById<ProgressBar>(R.id.energy_pb_1).progress)
        assertEquals(30, main.findViewById<ProgressBar>(R.id.energy_pb_2).progress)
        assertEquals(main.res(R.color.light_blue), main.color(R.id.frag_ind_2))
        // The pages' observers go with their views.
        main.supportFragmentManager.fragments.forEach { main.supportFragmentManager.beginTransaction().detach(it).commitNow() }
        assertFalse(main.vm().changeModeResultLiveData.hasObservers())
        assertFalse(main.vm().overviewResultLiveData.hasObservers())
        assertFalse(main.vm().nextActionOnEnergyFragLiveData.hasObservers())
    }

    @Test
    fun job13NoEnergyPageOnC8() {
        val main = openMain(controller = 2)
        // Controller 2 leaves only two pages and hides the third dot.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.frag_ind_2).visibility)
    }

    @Test
    fun job14ModeCardsAlarmAndLongPress() {
        val main = openMain()
        openModeMenu(main)
        click(R.id.mode_boost_card)
        // The Boost card writes currentmode 4 to the cloud, and the screen follows on a later
        // read.
        waitFor("currentmode written") { cloud.get(id, "currentmode") == "4" }
        waitFor("the screen follows") { main.text(R.id.mode_btn_text) == "Boost" }
        openModeMenu(main)
        click(R.id.mode_kitchen_card, long = true)
        // A long press on the kitchen card opens a parameter list instead of writing a mode.
        assertEquals(1009, started(main).list())
        // a fatal alarm (code 5; 0x85 would be a warning) opens the actual alarms instead
        cloud.set(id, "fullactualalarms", "{\"date\":1,\"activealarmscount\":2,\"alarms\":[133,5]}")
        // Waits until the view model has stored the alarm state from a read.
        waitFor("alarm stored") { main.vm().getApplicationAlarmState() }
        // With that state set, the mode button opens the alarm list instead of the mode menu.
        main.findViewById<View>(R.id.btn_change_mode).performClick()
        val alarms = started(main)
        assertEquals("ParameterListActivity", alarms.target())
        assertEquals(1021, alarms.list())
    }

    @Test
    fun job15TimedModes() {
        val main = openMain()
        openModeMenu(main)
        click(R.id.mode_holiday_card)
        // The holiday form opens with 7 days filled in.
        assertEquals("7", latestDialog<EditNumValueDialog>().findViewById<EditText>(R.id.et_edit_value_popup_value).text.toString())
        saveInEditDialog("3")
        waitFor("holiday range written") {
            // 3 days is 259200 s between the written start and the written end.
            cloud.get(id, "holidaytillepochdate")!!.toLong() - cloud.get(id, "holidayfromepochdate")!!.toLong() == 3 * 86400L
        }
        // A range from a start in seconds adds the days in seconds.
        assertEquals(1_000_000L + 3 * 86400, DateManipulator(fromLong = 1_000_000, diff = 3).getFromAndTillLongDates().till)
        writeDone()
        openModeMenu(main)
        click(R.id.mode_ovr_card)
        saveInEditDialog("45")
        waitFor("override minutes written") { cloud.get(id, "overridetimertime") == "45" }
        writeDone()
        // icing risk: plate exchanger, -5.0 °C outside, defrost protection not 2
        cloud.set(id, "outdoortemp", "-50")
        // Waits until a read has brought the value into the view model before any card is tapped.
        waitFor("cold outside") { main.vm().getParameterValue("outdoortemp") == "-50" }
        // The same with a comma as the decimal separator.
        val saved = Locale.getDefault()
        // The kitchen card is tried in the default locale and the fireplace card in German, where
        // numbers use a decimal comma.
        for ((card, locale) in listOf(R.id.mode_kitchen_card to saved, R.id.mode_fireplace_card to Locale.GERMANY)) {
            Locale.setDefault(locale)
            openModeMenu(main)
            ShadowToast.reset()
            click(card)
            // Restored right after the click, so that the later asserts and tests run in the
            // default locale again.
            Locale.setDefault(saved)
            assertEquals(main.getString(R.string.MSG_DENIED_ACTION_ICING_RISK), ShadowToast.getTextOfLatestToast())
            // A refused card opens no edit form.
            assertFalse(ShadowDialog.getLatestDialog() is EditNumValueDialog)
        }
        // With defrost protection 2 the icing refusal no longer applies, so the fireplace card
        // opens its form.
        cloud.set(id, "defrostprotection", "2")
        waitFor("defrost protection stored") { main.vm().getParameterValue("defrostprotection") == "2" }
        openModeMenu(main)
        click(R.id.mode_fireplace_card)
        saveInEditDialog("20")
        waitFor("fireplace minutes written") { cloud.get(id, "fireplacetimertime") == "20" }
    }

    @Test
    fun job16MenuSwitchTurnsUnitOff() {
        val main = openMain()
        main.findViewById<View>(R.id.bottom_navigation_menu).performClick()
        latestDialog<MenuDialog>()
        // While the unit runs, the switch offers to turn it off.
        assertEquals(main.getString(R.string.TXT_MENU_TURN_OFF), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.menu_switch).text.toString())
        click(R.id.switch_button)
        // Turning the unit off writes ahustate 0, and turning it on again below writes 1.
        waitFor("ahustate written") { cloud.get(id, "ahustate") == "0" }
        writeDone()
        main.findViewById<View>(R.id.bottom_navigation_menu).performClick()
        latestDialog<MenuDialog>()
        click(R.id.switch_button)
        waitFor("turned on again") { cloud.get(id, "ahustate") == "1" }
    }

    @Test
    fun job17EcoAndAuto() {
        val main = openMain()
        val eco = main.findViewById<TextView>(R.id.bottom_navigation_eco)
        eco.performClick()
        // The ECO write shows PleaseWaitDialog while it runs.
        waitFor("please wait") { ShadowDialog.getLatestDialog() is PleaseWaitDialog && ShadowDialog.getLatestDialog().isShowing }
        waitFor("ecomode written") { cloud.get(id, "ecomode") == "1" }
        waitFor("ECO on") { eco.currentTextColor == main.res(R.color.color_yellow_green) }
        // By the time ECO shows as on, the dialog has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        eco.performClick()
        waitFor("ecomode off") { cloud.get(id, "ecomode") == "0" }
        writeDone()
        main.findViewById<View>(R.id.bottom_navigation_auto).performClick()
        waitFor("automode written") { cloud.get(id, "automode") == "1" }
        // Long presses open settings instead of writing: ECO opens a parameter list, and AUTO
        // opens the scheduler chart while automodecontrol is not 1.
        eco.performLongClick()
        assertEquals(1000, started(main).list())
        main.findViewById<View>(R.id.bottom_navigation_auto).performLongClick()
        assertEquals("SchedulerChartActivity", started(main).target())
        // With automodecontrol 1, AUTO's long press opens a parameter list instead of the chart.
        cloud.set(id, "automodecontrol", "1")
        waitFor("automodecontrol stored") { main.vm().getParameterValue("automodecontrol") == "1" }
        main.findViewById<View>(R.id.bottom_navigation_auto).performLongClick()
        assertEquals(1001, started(main).list())
    }

    @Test
    fun job18MenuEntries() {
        val main = openMain()
        // Opens the menu, taps or long-presses one entry, and returns the activity that entry
        // started.
        fun menu(entry: Int, long: Boolean = false): Intent {
            main.findViewById<View>(R.id.bottom_navigation_menu).performClick()
            latestDialog<MenuDialog>()
            click(entry, long)
            return started(main)
        }
        assertEquals(1011, menu(R.id.overview_button).list())
        assertEquals("SchedulerChartActivity", menu(R.id.scheduler_button).target())
        assertEquals(1012, menu(R.id.settings_button).list())
        assertEquals(1013, menu(R.id.settings_button, long = true).list())
        assertEquals("DeviceListActivity", menu(R.id.devices_button).target())
        // Choosing the device list also finishes the main screen.
        assertTrue(main.isFinishing)
    }

    @Test
    fun failedWriteShowsItsError() {
        val main = openMain()
        // With the unit offline, the ECO write fails.
        cloud.setOffline(id, true)
        main.findViewById<View>(R.id.bottom_navigation_eco).performClick()
        // The error toast must contain 8, and the cloud value stays 0.
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast()?.contains("8") == true }
        assertEquals("0", cloud.get(id, "ecomode"))
        waitFor("please wait closed") { !ShadowDialog.getLatestDialog().isShowing }
        // Turned after the write: the new screen takes the wait state that the view model holds.
        recreate(main)
    }

    /** Runs one update job by hand and waits until it has shown the main screen's values. */
    private fun ticker(vm: MainViewModel): () -> Unit {
        var shown = 0
        // Counts the posts of the main screen's LiveData; observeForever needs no lifecycle owner.
        vm.mainActivityResultLiveData.observeForever { shown++ }
        return {
            val before = shown
            vm.startUpdater()
            // A pass counts as done once a new post arrives, and the 1 s idle then lets the rest
            // of that pass settle.
            waitFor("a periodic pass") { shown > before }
            idleFor(1_000)
        }
    }

    /**
     * makeMainActivityUpdateJob: a single-value change goes before the holiday range, one job
     * per tick; only changed values are posted; flow control 3 shows the fan level as flow.
     */
    @Test
    fun updateJobOrderAndChangedValuesOnly() {
        val vm = loggedInViewModel(sync = false)
        var posts = 0
        var last: OverviewFragData? = null
        vm.overviewResultLiveData.observeForever { posts++; last = it }
        var modePosts = 0
        vm.changeModeResultLiveData.observeForever { modePosts++ }
        // Queues a mode change and a holiday range of 2 days before any pass runs.
        vm.changeModeTo(3)
        vm.changeHolidayMode("2")
        val from = cloud.get(id, "holidayfromepochdate")
        vm.startUpdater()
        waitFor("the single-value write") { cloud.get(id, "currentmode") == "3" }
        idleFor(1_000)
        // The first pass wrote currentmode only, so the holiday start is still the old one.
        assertEquals(from, cloud.get(id, "holidayfromepochdate"))
        // The holiday range is queued again, and the second pass writes it.
        vm.changeHolidayMode("2")
        vm.startUpdater()
        waitFor("the holiday range") { cloud.get(id, "holidayfromepochdate") != from }
        idleFor(1_000)
        // Neither of these passes posted the overview.
        assertEquals(0, posts)
        val tick = ticker(vm)
        // Eight passes let every value settle, so a ninth pass with nothing changed must post
        // nothing.
        repeat(8) { tick() }
        val settled = posts
        tick()
        assertEquals(settled, posts)
        // 205 in tenths becomes 20.5 in the posted data.
        cloud.set(id, "supplytemperature", "205")
        tick()
        assertEquals(settled + 1, posts)
        assertEquals("20.5", last!!.supplyTemp)
        cloud.set(id, "outdoortemp", "-31")
        tick()
        assertEquals("-3.1", last!!.outdoorTemp)
        // AUTO alone reposts the mode page, which shows the next mode only in AUTO
        val settledModes = modePosts
        // Only automode changes here, yet the mode page is posted once.
        cloud.set(id, "automode", "1")
        tick()
        assertEquals(settledModes + 1, modePosts)
        cloud.set(id, "flowcontrol", "3")
        tick()
        assertEquals(50, last!!.supplyFlow)
        assertEquals(49, last!!.extractFlow)
    }

    /** With synchronisation on, the phone's local time is written once, and again after off/on. */
    @Test
    fun timePushedOnceWhenSynchronised() {
        val vm = loggedInViewModel(sync = true)
        val store = GlobalContext.get().get<GetSharedDataMemoryUseCase>()
        val tick = ticker(vm)
        // Adds the zone's offset to UTC milliseconds and converts to seconds; in a zone 2 h ahead,
        // this adds 7200 s.
        fun localSeconds() = (System.currentTimeMillis() + java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000
        // A difference under 30 s counts as pushed, allowing for the time between the push and the
        // check.
        fun unitClockNearPhone() = abs(cloud.get(id, "timetsinceepoch")!!.toLong() - localSeconds()) < 30
        // 1000 s is far from any present time, so only a push can bring the unit's clock near the
        // phone's.
        cloud.set(id, "timetsinceepoch", "1000")
        tick()
        waitFor("the time push") { unitClockNearPhone() }
        idleFor(1_000)
        // Set back after the push, and the next two passes must leave it alone.
        cloud.set(id, "timetsinceepoch", "1000")
        tick()
        tick()
        idleFor(1_000)
        assertFalse(unitClockNearPhone())
        // Turning synchronisation off for one pass and then on again makes the next pass push once
        // more.
        store.saveTimeSynchronisationState(false)
        tick()
        store.saveTimeSynchronisationState(true)
        tick()
        waitFor("the push after off and on") { unitClockNearPhone() }
    }
}
