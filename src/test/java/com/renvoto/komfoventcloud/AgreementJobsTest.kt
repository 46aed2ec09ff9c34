/*
 * Drives the agreement screens under Robolectric against loopback test servers. The tests launch
 * activities, run the main looper until the WebView holds the page, tap the agree or disagree
 * button and hand activity results back by hand. They then check the server's record of
 * acceptance. The tests cover three paths: a first login that goes on to MainActivity, a page that
 * fails to load and is kept across a recreate, and a withdrawal from the settings list after the
 * sessions end.
 */
package com.renvoto.komfoventcloud

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.presentation.activities.AfterSplashActivity
import com.renvoto.komfoventcloud.presentation.activities.AgreementActivity
import com.renvoto.komfoventcloud.presentation.activities.DeviceListActivity
import com.renvoto.komfoventcloud.presentation.activities.MainActivity
import com.renvoto.komfoventcloud.presentation.activities.ParameterListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 10 and 11: accept the privacy agreement on first login, withdraw it from the settings. */
@RunWith(RobolectricTestRunner::class)
class AgreementJobsTest : AppTest() {

    /**
     * The screen fills its WebView with loadDataWithBaseURL, so the shadow's last data is the
     * shown HTML; it reads as "" before any load.
     */
    private fun page(activity: Activity) =
        shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * The same button carries the agree or the disagree label, as the two tests check.
     */
    private fun save(activity: Activity) =
        activity.findViewById<View>(R.id.agreement_bottom_controls).findViewById<Button>(R.id.btn_popup_save)

    /** Hands the finished activity's result back to the one that launched it, as the system does. */
    private fun returnResult(from: Activity, to: Activity) {
        // The looper runs until the activity finishes, because the result code is only final by
        // then.
        waitFor("${from.javaClass.simpleName} to finish") { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, null)
    }

    @Test
    fun firstLoginShowsAgreementAndAgreeLogsIn() {
        // The third argument is the unit's starting acceptance; with false, login is expected to
        // lead to the agreement.
        cloud.addUnit("AB12CD34", "secret", false)
        storeUnit("AB12CD34", "secret")
        val devices = launch(DeviceListActivity::class.java)
        devices.findViewById<View>(R.id.top_line).findViewById<View>(R.id.top_line_back).performClick()

        val agreement = next(devices)
        assertTrue(agreement is AgreementActivity)
        // Waiting for "EN" in the HTML tells the downloaded page apart from an empty or error
        // page.
        waitFor("the agreement page") { page(agreement).contains("EN") }
        assertEquals(devices.getString(R.string.TXT_AGREE), save(agreement).text.toString())

        save(agreement).performClick()
        returnResult(agreement, devices)
        assertTrue(cloud.isAgreementAccepted("AB12CD34"))
        assertTrue(next(devices) is MainActivity)
    }

    @Test
    fun agreementPageThatCannotBeLoadedShowsTheError() {
        // With the page server stopped, the download fails and the screen shows the unknown-error
        // text.
        agreement.stop()
        val screen = launch(AgreementActivity::class.java)
        waitFor("the error page") { page(screen).contains(screen.getString(R.string.MSG_UNKNOWN_ERROR)) }
        // Turned as the page loaded: the new screen takes the wait state that the view model holds.
        val turned = recreate(screen)
        waitFor("the error page again") { page(turned).contains(screen.getString(R.string.MSG_UNKNOWN_ERROR)) }
        // The close button still finishes the screen while the error page is shown.
        turned.findViewById<View>(R.id.agreement_bottom_controls).findViewById<Button>(R.id.btn_popup_close).performClick()
        assertTrue(turned.isFinishing)
    }

    @Test
    fun disagreeFromSettingsWithdrawsAndReturnsToDeviceList() {
        cloud.addUnit("AB12CD34", "secret", true)
        storeUnit("AB12CD34", "secret")
        val main = next(launch(AfterSplashActivity::class.java)) as MainActivity
        // onMenuItemClick is called directly with the item's key, bypassing the menu UI.
        main.onMenuItemClick("settings")
        val settings = next(main)
        assertTrue(settings is ParameterListActivity)
        val list = settings.findViewById<RecyclerView>(R.id.recycle_parameter_list)
        // Row 2 is taken to be the agreement entry; its holder exists only once the list is laid
        // out, hence the wait.
        waitFor("the settings rows") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val agreement = next(settings)
        waitFor("the agreement page") { page(agreement).contains("EN") }
        assertEquals(main.getString(R.string.TXT_DISAGREE), save(agreement).text.toString())
        // A session that has ended makes the first write fail: the app logs in again and retries.
        cloud.endSessions()
        // A stored selection past the end of the list takes the first unit.
        GlobalContext.get().get<GetAhuDeviceCollectionUseCase>().updateSelection(3)
        save(agreement).performClick()
        returnResult(agreement, settings)
        // Disagreeing must clear acceptance on the server even after the session ended and the
        // stored selection was out of range.
        assertFalse(cloud.isAgreementAccepted("AB12CD34"))
        returnResult(settings, main)
        // After the withdrawal, the main screen passes control to the device list.
        assertTrue(next(main) is DeviceListActivity)
    }
}
