package com.renvoto.komfoventcloud

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import java.io.File
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.hosts.AgreementPageStandIn
import stubs.hosts.CloudStandIn
import stubs.hosts.ConnectionTestStandIn
import stubs.hosts.NotifyCenterStandIn

/**
 * Starts the stand-ins on loopback, points the app's address settings at them, and stops Koin
 * after each test, since App starts it once per application.
 */
abstract class AppTest {
    val cloud = CloudStandIn()
    val notify = NotifyCenterStandIn()
    val agreement = AgreementPageStandIn()
    val connectionTest = ConnectionTestStandIn()

    @Before
    fun startHosts() {
        System.setProperty("cloud.address", cloud.start())
        System.setProperty("notify.address", notify.start())
        System.setProperty("agreement.address", agreement.start())
        System.setProperty("connection.test.address", connectionTest.start())
        // The network scan probes the phone's own subnet: keep it on loopback.
        System.setProperty("phone.ip", "127.0.0.1")
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stopHosts() {
        // Pausing stops MainActivity's timers, which would go on polling after the test.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin()
        cloud.stop(); notify.stop(); agreement.stop(); connectionTest.stop()
    }

    /** Stores a unit in the app, as the add form does. */
    fun storeUnit(id: String, psw: String, name: String = "Unit") =
        GlobalContext.get().get<GetAhuDeviceCollectionUseCase>().saveAhuDevice(AhuDevice(name, id, psw, ""))

    /** Runs the main looper until the condition holds; fails after the timeout. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /** Runs the main looper for a while, for work that shows nothing to wait for. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Waits for the activity to start another one, and starts that one. */
    fun next(from: Activity, timeoutMs: Long = 20_000): Activity {
        var intent: Intent? = null
        waitFor("an activity started from ${from.javaClass.simpleName}", timeoutMs) {
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    /** Starts the activity as the system does, and closes it after the test. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** Recreates the activity as a rotation does, keeping its view models; returns the new one. */
    fun recreate(activity: Activity): Activity = started.first { it.get() === activity }.recreate().get()

    /** Writes a picture of the activity's window to target/NAME.png. */
    fun png(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
