/*
 * Starts Koin dependency injection when the app process is created, registering the app, data and
 * domain modules so later components can resolve their dependencies.
 */
package com.renvoto.komfoventcloud.app

import android.app.Application
import com.renvoto.komfoventcloud.di.appModule
import com.renvoto.komfoventcloud.di.dataModule
import com.renvoto.komfoventcloud.di.domainModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Level.NONE keeps Koin from writing its own log output.
            androidLogger(Level.NONE)
            androidContext(this@App)
            modules(
                listOf(
                    appModule,
                    dataModule,
                    domainModule
                )
            )
        }
    }
}
