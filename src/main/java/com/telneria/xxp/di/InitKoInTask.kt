/*
 * Starts the Koin dependency container for the given Application, logging only errors, reading
 * properties from the assets file and loading appModule; call run once, since Koin refuses a
 * second start.
 */
package com.telneria.xxp.di

import android.app.Application

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class InitKoInTask(val app: Application) {
    fun run() {
        startKoin {
            // Koin Android logger
            androidLogger(level = Level.ERROR)
            //inject Android context
            androidContext(app)
            // use properties from assets/koin.properties
            androidFileProperties()
            // use modules
            modules(appModule)
        }
    }
}
