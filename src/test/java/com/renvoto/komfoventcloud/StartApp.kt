package com.renvoto.komfoventcloud

import com.renvoto.komfoventcloud.presentation.activities.AfterSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: opens the launcher as a phone does, against the stand-ins, follows
 * the screens it opens and writes a PNG of each to target/. With -Dstart.unit=ID:PASSWORD the
 * unit is known to the cloud stand-in and stored in the app first, as after an earlier run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val unit = System.getProperty("start.unit", "").split(":")
        if (unit.size == 2) {
            cloud.addUnit(unit[0], unit[1], true)
            storeUnit(unit[0], unit[1])
        }
        val launcher = launch(AfterSplashActivity::class.java)
        png(launcher, "start-1-${launcher.javaClass.simpleName}")
        val second = next(launcher)
        idleFor(10_000)
        png(second, "start-2-${second.javaClass.simpleName}")
        println("Start: ${launcher.javaClass.simpleName} -> ${second.javaClass.simpleName}; pictures in target/")
    }
}
