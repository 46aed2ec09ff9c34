package com.renvoto.komfoventcloud

import android.widget.TextView
import com.renvoto.komfoventcloud.presentation.activities.AfterSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherShowsNotifyCenterStep() {
        val activity = Robolectric.buildActivity(AfterSplashActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.splashscreen_tv_progress)
        assertEquals("Connecting to notify center", status.text.toString())
    }
}
