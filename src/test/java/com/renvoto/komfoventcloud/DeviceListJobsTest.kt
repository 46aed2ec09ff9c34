/*
 * Drives DeviceListActivity under Robolectric through the jobs of the stored-unit list: logging in
 * by tapping a row, adding a unit by typed form, QR scan or LAN scan, editing and deleting through
 * the swipe menu, and opening help. Each test first seeds the cloud and the local store through
 * the inherited cloud and storeUnit, then builds the screen with startList. After that it acts
 * only through views and dialogs, and checks rows, toasts, started activities and stored data. The
 * private helpers at the end wrap these clicks and waits, and most of them idle the main looper
 * for 100 ms so the screen has caught up before the next assertion. UnitStandIn hosts started by a
 * test are kept in units so that stopUnits can stop them, and stopUnits also clears the phone.ip
 * property.
 */
package com.renvoto.komfoventcloud

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.karumi.dexter.DexterActivity
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.presentation.activities.DeviceListActivity
import com.renvoto.komfoventcloud.presentation.activities.HelpActivity
import com.renvoto.komfoventcloud.presentation.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.hosts.UnitStandIn

@RunWith(RobolectricTestRunner::class)
class DeviceListJobsTest : AppTest() {
    /**
     * UnitStandIn hosts started by a test; JUnit runs stopUnits after every test, even one that
     * failed, so each host here is stopped.
     */
    private val units = ArrayList<UnitStandIn>()

    @After
    fun stopUnits() {
        units.forEach { it.stop() }
        // Cleared so that the address set by the LAN scan test does not carry over to later tests
        // in the same JVM.
        System.clearProperty("phone.ip")
    }

    @Test
    fun job4TapStoredUnitLogsInAndOpensMain() {
        // The cloud accepts AB12 with this password and the store holds the same pair, so tapping
        // the row leads to a good login.
        cloud.addUnit("AB12", "pass", true)
        storeUnit("AB12", "pass")
        val a = startList()
        tapRow(a, 0)
        // next returns the activity that the list started; a good login must open MainActivity.
        assertTrue(next(a) is MainActivity)
    }

    @Test
    fun job4RefusedLoginsShowTheirReasonAndFailIcon() {
        cloud.addUnit("AB12", "pass", true)
        cloud.addUnit("OFF1", "pass", true)
        cloud.setOffline("OFF1", true)
        // Rows follow the order in which units were stored: ZZ99 is unknown to the cloud, AB12 has
        // the wrong password and OFF1 is offline, which matches reasons below by index.
        storeUnit("ZZ99", "pass")
        storeUnit("AB12", "wrong")
        storeUnit("OFF1", "pass")
        val a = startList()
        val reasons = listOf(R.string.MSG_WRONG_ID, R.string.MSG_WRONG_PASSWORD, R.string.MSG_CONTROLLER_OFFLINE)
        // Each row is tapped in turn; its toast must carry the matching reason, and its icon must
        // switch to the failure drawable.
        reasons.forEachIndexed { i, reason ->
            tapRow(a, i)
            val text = a.getString(reason)
            waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }
            val icon = list(a).getChildAt(i).findViewById<ImageView>(R.id.device_list_img)
            // createdFromResId reports which drawable resource the ImageView was given.
            assertEquals(R.drawable.ic_cloud_fail, shadowOf(icon.drawable).createdFromResId)
        }
        // Back logs in again with the last tapped unit
        a.findViewById<View>(R.id.top_line_back).performClick()
        idleFor(100)
        // Cleared only after the looper settles, so the wait below passes only on a toast raised
        // by the new login attempt and not on the toast left from tapping OFF1.
        ShadowToast.reset()
        waitFor("offline toast again") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.MSG_CONTROLLER_OFFLINE) }
        // A refused login starts no activity.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun job5AddByTypingStoresListsAndUpdatesSameId() {
        val a = startList()
        // addForm picks entry 0 of the add menu, the typed form.
        fillForm(addForm(a), "Home", "AB12", "pass")
        assertEquals(listOf("Home:AB12"), rows(a))
        // The same id again updates the stored unit
        fillForm(addForm(a), "Office", "AB12", "new")
        assertEquals(listOf("Office:AB12"), rows(a))
        // The update also replaces the stored password, which is read back from the store and not
        // from the screen.
        assertEquals("new", stored()[0].psw)
        // No password: refused by Utility.isValidAhuDevice; an empty name gets the default
        fillForm(addForm(a), "Other", "CD34", "")
        fillForm(addForm(a), "", "CD34", "p")
        assertEquals(listOf("Office:AB12", "Renvinex:CD34"), rows(a))
    }

    @Test
    fun job6AddByQrCodeOpensFormWithScannedId() {
        // Granting CAMERA up front lets the QR entry go straight to the scanner, with no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val a = startList()
        chooseAdd(a, 1)
        var scan: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The scanner is started for a result, and its intent is kept so that the result can be
        // sent back against it.
        waitFor("the scanner started") { shadowOf(a).peekNextStartedActivityForResult()?.also { scan = it } != null }
        assertEquals(CaptureActivity::class.java.name, scan!!.intent.component!!.className)
        // Sends back a scanner result whose text is QR77, under the zxing Intents.Scan.RESULT
        // extra.
        shadowOf(a).receiveResult(scan!!.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "QR77"))
        // The scan result opens the add form with the id already filled in.
        val form = latestDialog()
        assertEquals("QR77", form.findViewById<EditText>(R.id.tb_id).text.toString())
        fillForm(form, "Renvinex", "QR77", "pass")
        assertEquals(listOf("Renvinex:QR77"), rows(a))
    }

    @Test
    fun job6RefusedCameraPermissionShowsMessage() {
        // With CAMERA denied, Dexter starts its own activity to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val a = startList()
        chooseAdd(a, 1)
        var dexter: Intent? = null
        waitFor("Dexter's activity") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { dexter = it } != null }
        // Builds Dexter's activity from the captured intent, so that its permission request can be
        // answered by hand.
        val d = Robolectric.buildActivity(DexterActivity::class.java, dexter).setup().get()
        val asked = shadowOf(d).lastRequestedPermission
        // Answers the request with a refusal.
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("the refusal message") { ShadowToast.getTextOfLatestToast()?.startsWith("Camera permission is denied") == true }
        // generateSequence drains every activity started for a result until it reaches null; none
        // of them may be the scanner.
        val started = generateSequence { shadowOf(a).nextStartedActivityForResult }.map { it.intent.component?.className }
        assertFalse(started.any { it == CaptureActivity::class.java.name })
    }

    @Test
    fun job7LanScanFindsUnitsContinuesAndEnds() {
        // The first unit's replies arrive in pieces.
        units += UnitStandIn("127.0.0.5", "LAN5").apply { setSplitReplies(true); start() }
        units += UnitStandIn("127.0.0.7", "LAN7").apply { start() }
        System.setProperty("phone.ip", "127.0.0.1")
        val a = startList()
        // Entry 2 of the add menu runs the LAN scan in a dialog of its own.
        chooseAdd(a, 2)
        // The scan dialog is picked out by its status field, since the forms for found units open
        // as later dialogs.
        val scan = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.scan_ntw_tv_status) != null }
        // The scan pauses at the first host it finds and opens that host's add form with the id
        // filled in.
        val form = waitForForm("LAN5")
        // While the scan is paused, the status reads 2 %, Continue is enabled and the other button
        // reads Close.
        assertEquals("2 %", scan.findViewById<TextView>(R.id.scan_ntw_tv_status).text.toString())
        val positive = scan.findViewById<Button>(R.id.btn_positive)
        val negative = scan.findViewById<Button>(R.id.btn_negative)
        assertTrue(positive.isEnabled)
        assertEquals("Close", negative.text.toString())
        fillForm(form, "Lan", "LAN5", "pass")
        // The stored unit keeps the address at which the scan found it.
        assertEquals("127.0.0.5", stored()[0].ip)
        // Continue goes on from the next address and finds the second unit
        positive.performClick()
        // Continue stays disabled while the scan runs again.
        assertFalse(positive.isEnabled)
        // Closing the LAN7 form without saving stores nothing and enables Continue again.
        waitForForm("LAN7").findViewById<Button>(R.id.btn_popup_close).performClick()
        assertTrue(positive.isEnabled)
        positive.performClick()
        // With no host left, a further Continue ends with this toast.
        waitFor("scan over") { ShadowToast.getTextOfLatestToast() == "Scan over: no unit found" }
        // Stop, then Close ends the scan dialog
        negative.performClick()
        assertEquals("Close", negative.text.toString())
        assertTrue(positive.isEnabled)
        negative.performClick()
        assertFalse(scan.isShowing)
    }

    @Test
    fun job8And9SwipeMenuEditsAndDeletesKeepingEveryUnit() {
        // The cloud knows AA11 only with another password and does not know BB22 at all, which
        // decides the toasts checked after the delete.
        cloud.addUnit("AA11", "other", true)
        storeUnit("AA11", "p1", "One")
        storeUnit("BB22", "p2", "Two")
        val a = startList()
        // Menu item 1 of row 1 opens the edit form for BB22.
        swipeAndTap(a, 1, 1)
        val form = latestDialog()
        assertEquals("BB22", form.findViewById<EditText>(R.id.tb_id).text.toString())
        fillForm(form, "Second", "BB22", "p2")
        assertEquals(listOf("One:AA11", "Second:BB22"), rows(a))
        // A recycled row shows its own unit.
        val adapter = list(a).adapter
        // Row 0's view is passed as convertView for row 1, so the adapter must rebind every field
        // instead of keeping row 0's text.
        val recycled = adapter.getView(1, adapter.getView(0, null, list(a)), list(a))
        assertEquals("Second", recycled.findViewById<TextView>(R.id.device_list_tv_name).text.toString())
        // Delete the tapped unit; Back then logs in with the first one
        tapRow(a, 1)
        waitFor("wrong id") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.MSG_WRONG_ID) }
        // Menu item 0 deletes row 1.
        swipeAndTap(a, 1, 0)
        assertEquals(listOf("One:AA11"), rows(a))
        ShadowToast.reset()
        a.findViewById<View>(R.id.top_line_back).performClick()
        // This login fails on the password, because the store has p1 for AA11 while the cloud has
        // another.
        waitFor("wrong password") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.MSG_WRONG_PASSWORD) }
        // A unit added after a delete gets a key of its own
        fillForm(addForm(a), "Three", "CC33", "p3")
        // At this point the rows are One:AA11 and Three:CC33; deleting row 0 leaves Three, and
        // Four, added after that delete, must be listed beside it.
        swipeAndTap(a, 0, 0)
        fillForm(addForm(a), "Four", "DD44", "p4")
        assertEquals(listOf("Three:CC33", "Four:DD44"), rows(a))
    }

    @Test
    fun job12HelpListsTheFaq() {
        val a = startList()
        a.findViewById<View>(R.id.btn_help).performClick()
        // The help button opens HelpActivity, which holds the FAQ list.
        val help = next(a) as HelpActivity
        val list = help.findViewById<ListView>(R.id.help_list)
        val questions = help.resources.getStringArray(R.array.faq_questions)
        // The list has one row per answer.
        assertEquals(help.resources.getStringArray(R.array.faq_answers).size, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        // The row shows the question rendered from HTML, so the expected text is passed through
        // Html.fromHtml too.
        assertEquals(android.text.Html.fromHtml(questions[0], 0).toString(),
            row.findViewById<TextView>(R.id.tv_question_text).text.toString())
    }

    // Helpers

    private fun startList(): DeviceListActivity {
        // setup takes the activity through create, start and resume; the idle lets the work posted
        // during these steps finish before the list is read.
        val a = Robolectric.buildActivity(DeviceListActivity::class.java).setup().get()
        idleFor(100)
        return a
    }

    private fun list(a: Activity) = a.findViewById<SwipeMenuListView>(R.id.device_list_lv)

    private fun tapRow(a: Activity, i: Int) {
        // Cleared first, so that any wait for a toast matches only a toast raised by this tap.
        ShadowToast.reset()
        val lv = list(a)
        // Uses the row's on-screen child, so i must be among the rows laid out.
        lv.performItemClick(lv.getChildAt(i), i, i.toLong())
    }

    /**
     * Reads the units straight from the store through the use case in the Koin container,
     * bypassing the screen.
     */
    private fun stored() = GlobalContext.get().get<GetAhuDeviceCollectionUseCase>().getUserStorage().deviceList

    private fun rows(a: Activity): List<String> {
        idleFor(100)
        val lv = list(a)
        // Each row is built fresh with a null convertView and turned into a name:id string such as
        // Home:AB12.
        return (0 until lv.adapter.count).map {
            val v = lv.adapter.getView(it, null, lv)
            v.findViewById<TextView>(R.id.device_list_tv_name).text.toString() + ":" +
                v.findViewById<TextView>(R.id.device_list_tv_value).text.toString()
        }
    }

    private fun latestDialog(): Dialog {
        // Waits until the most recent dialog is actually showing, not only created.
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun chooseAdd(a: Activity, which: Int) {
        a.findViewById<View>(R.id.top_line_add).performClick()
        // The add button opens an AlertDialog list whose entries, as used here, are 0 the typed
        // form, 1 the QR scan and 2 the LAN scan.
        val choice = latestDialog() as androidx.appcompat.app.AlertDialog
        choice.listView.performItemClick(null, which, which.toLong())
        idleFor(100)
    }

    private fun addForm(a: Activity): Dialog {
        chooseAdd(a, 0)
        return latestDialog()
    }

    private fun waitForForm(id: String): Dialog {
        waitFor("the form for $id") {
            // Matched on the id field, so the form counts as found only once it carries this id.
            ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.tb_id)?.text?.toString() == id
        }
        return ShadowDialog.getLatestDialog()
    }

    private fun fillForm(form: Dialog, name: String, id: String, psw: String) {
        form.findViewById<EditText>(R.id.tb_name).setText(name)
        form.findViewById<EditText>(R.id.tb_id).setText(id)
        form.findViewById<EditText>(R.id.tb_password).setText(psw)
        // Saving must close the form even when the input is refused, as with the empty password in
        // the typing test.
        form.findViewById<Button>(R.id.btn_popup_save).performClick()
        assertFalse(form.isShowing)
        idleFor(100)
    }

    /** Swipes row [position] to the left and taps item [index] of the menu that opens. */
    private fun swipeAndTap(a: Activity, position: Int, index: Int) {
        val lv = list(a)
        val row = lv.getChildAt(position)
        // The gesture starts at 80% of the list width, at the row's vertical middle, and moves 200
        // px left within 100 ms, which opens the row's menu.
        val y = row.top + row.height / 2f
        val x = lv.width * 0.8f
        val t = SystemClock.uptimeMillis()
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0))
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0))
        // The swipe menu shows as a PopupWindow whose content is a LinearLayout of menu items,
        // indexed by index.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        (popup.contentView as LinearLayout).getChildAt(index).performClick()
        // Tapping a menu item must close the menu.
        assertFalse(popup.isShowing)
        idleFor(100)
    }
}
