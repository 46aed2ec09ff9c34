/*
 * Drives the launcher activity through its startup sequence against the notify, connectivity-test
 * and cloud servers inherited from AppTest. Each test sets those servers up before launch, then
 * checks the progress text, the notification dialog and the activity that follows. status reads
 * the progress line, waitForMessage waits for the newest dialog to show and returns it, and text
 * reads that dialog's message. Because the newest dialog is always the one returned, tests compare
 * dialogs by identity to tell a fresh message from one already shown. The login tests store a unit
 * in the app with storeUnit and register it, with a matching or a different password, through
 * cloud.addUnit before launching.
 */
package com.renvoto.komfoventcloud

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renvoto.komfoventcloud.data.repository.CloudServerRepositoryImpl
import com.renvoto.komfoventcloud.domain.usecases.GetSharedDataMemoryUseCase
import com.renvoto.komfoventcloud.presentation.activities.AfterSplashActivity
import com.renvoto.komfoventcloud.presentation.activities.DeviceListActivity
import com.renvoto.komfoventcloud.presentation.activities.MainActivity
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 to 3: notify center, connectivity test and automatic login, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest : AppTest() {

    private fun status(activity: AfterSplashActivity) =
        activity.findViewById<TextView>(R.id.splashscreen_tv_progress).text.toString()

    /**
     * Returns the newest dialog after it is showing, so a test can check by identity whether a
     * later start opened another one.
     */
    private fun waitForMessage(): Dialog {
        waitFor("the notify message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text() = findViewById<TextView>(R.id.tv_notification_popup_value).text.toString()

    @Test
    fun noMessageConnectsToCloudAndNewUserGetsDeviceList() {
        val launcher = launch(AfterSplashActivity::class.java)
        // Read at once after launch, before any waiting, so this is the first status the launcher
        // sets.
        assertEquals("Connecting to notify center", status(launcher))
        waitFor("the cloud step") { status(launcher) == "Connecting to Cloud" }
        val devices = next(launcher)
        assertTrue(devices is DeviceListActivity)
        // The launcher finishes itself once it has opened the device list, so Back does not return
        // to it.
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun messageShowsInPhoneLanguageOnceAndOkGoesOn() {
        // Connect 1 lets the OK button go on to the cloud step rather than close the app.
        notify.setShow(1); notify.setPeriod(1); notify.setConnect(1)
        notify.setMessage("en", "Service tonight")
        notify.setMessage("pl", "Serwis dzisiaj")
        // The phone language is restored in finally, so a failed assertion does not leave Polish
        // set for later tests.
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale("pl"))
            val first = launch(AfterSplashActivity::class.java)
            val dialog = waitForMessage()
            assertEquals("Serwis dzisiaj", dialog.text())
            dialog.findViewById<Button>(R.id.btn_notification_popup_save).performClick()
            assertTrue(next(first) is DeviceListActivity)

            // Period 1 shows the message once: the next start goes straight on.
            val second = launch(AfterSplashActivity::class.java)
            waitFor("the cloud step") { status(second) == "Connecting to Cloud" }
            // The second start shows no new dialog, so the newest one is still the first start's
            // dialog.
            assertTrue(ShadowDialog.getLatestDialog() === dialog)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun messageButtonsCloseTheAppUnlessConnectAllowsIt() {
        // With period 2 the message shows again on the second launch, which is why closeDialog
        // must be a different dialog from okDialog.
        notify.setShow(1); notify.setPeriod(2); notify.setConnect(0)
        notify.setMessage("en", "Closed for maintenance")
        // An empty localized text falls back to English; OK closes when connect is 0.
        val okStart = launch(AfterSplashActivity::class.java)
        val okDialog = waitForMessage()
        assertEquals("Closed for maintenance", okDialog.text())
        okDialog.findViewById<Button>(R.id.btn_notification_popup_save).performClick()
        assertTrue(okStart.isFinishing)

        val closeStart = launch(AfterSplashActivity::class.java)
        val closeDialog = waitForMessage()
        assertTrue(closeDialog !== okDialog)
        closeDialog.findViewById<Button>(R.id.btn_notification_popup_close).performClick()
        assertTrue(closeStart.isFinishing)
    }

    @Test
    fun notifyCenterDownRunsConnectivityTestThenTheCloud() {
        notify.stop()
        val launcher = launch(AfterSplashActivity::class.java)
        assertTrue(next(launcher) is DeviceListActivity)
        // One request to the connectivity server shows that the check ran once, after the notify
        // center failed and before the cloud step.
        assertEquals(1, connectionTest.requestCount)
    }

    @Test
    fun noInternetOffersTryAgainWhichStartsOver() {
        // With an empty notify answer and the connectivity server down, the launcher ends at "No
        // internet".
        notify.setWithoutBody(true)
        connectionTest.stop()
        val launcher = launch(AfterSplashActivity::class.java)
        val tryAgain = launcher.findViewById<Button>(R.id.after_splash_btn_try_again)
        waitFor("No internet") { status(launcher) == "No internet" }
        assertEquals(View.VISIBLE, tryAgain.visibility)

        // The notify body comes back before the retry, so the second pass reaches the device list.
        // The status and button checks just after the click show that Try again resets both at
        // once.
        notify.setWithoutBody(false)
        tryAgain.performClick()
        assertEquals("Connecting to notify center", status(launcher))
        assertEquals(View.GONE, tryAgain.visibility)
        assertTrue(next(launcher) is DeviceListActivity)
    }

    @Test
    fun storedUnitLogsInReadsConfigurationAndOpensMain() {
        // The password goes out form-encoded, so these characters reach the cloud as typed.
        cloud.addUnit("AB12CD34", "s&c+r=t%", true)
        // Same id and password as the unit just added, so the automatic login is accepted.
        storeUnit("AB12CD34", "s&c+r=t%")
        val launcher = launch(AfterSplashActivity::class.java)
        assertTrue(next(launcher) is MainActivity)
        val store = GlobalContext.get().get<GetSharedDataMemoryUseCase>()
        // Equal values show that the configuration read after login reached the shared memory
        // store.
        assertEquals(cloud.get("AB12CD34", "maximumsupplyflow"), store.getParameterValue("maximumsupplyflow"))
    }

    @Test
    fun cloudAnswerThatIsNotJsonEndsAsAFailure() {
        // The notify page stands in for an HTML error page at the cloud's address.
        System.setProperty("cloud.address", notify.url)
        storeUnit("AB12CD34", "secret")
        val devices = next(launch(AfterSplashActivity::class.java))
        assertTrue(devices is DeviceListActivity)
        assertFalse(devices.intent.getBooleanExtra("status", true))
        // The other requests end too, each as a failure.
        val repository = CloudServerRepositoryImpl()
        val pool = Executors.newSingleThreadExecutor()
        // Each repository call runs on a one-thread pool and is given 10 seconds. A call that
        // hangs then fails the test with a TimeoutException instead of blocking it.
        fun <T> inTime(call: () -> T): T = pool.submit(Callable { call() }).get(10, TimeUnit.SECONDS)
        assertFalse(inTime { repository.connectToCloudServer("AB12CD34", "secret", "1") }.result)
        assertFalse(inTime { repository.sendReadRequestToCloudServer("", arrayListOf("currentmode"), "") }.result)
        assertTrue(inTime { repository.sendWriteSingleParamRQToCloudServer("ecomode", "1", "") }.startsWith("[error]"))
        assertTrue(inTime { repository.sendWriteMultiParamsRQToCloudServer(arrayListOf("ecomode"), arrayListOf("1"), "") }[0].startsWith("[error]"))
    }

    @Test
    fun refusedLoginOpensDeviceListWithFailedStatus() {
        cloud.addUnit("AB12CD34", "secret", true)
        // The cloud rejects the password with error 1, and the launcher passes status false to the
        // device list.
        storeUnit("AB12CD34", "wrong")
        val launcher = launch(AfterSplashActivity::class.java)
        val devices = next(launcher)
        assertTrue(devices is DeviceListActivity)
        assertFalse(devices.intent.getBooleanExtra("status", true))
        // ifEmpty turns an empty stored value into null, so the assertion passes only when no
        // configuration was read after the refused login.
        assertNull(GlobalContext.get().get<GetSharedDataMemoryUseCase>().getParameterValue("maximumsupplyflow").ifEmpty { null })
    }
}
