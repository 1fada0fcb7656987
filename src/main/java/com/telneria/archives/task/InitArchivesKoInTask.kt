/*
 * Launch-starter task that starts Koin with appModule; startKoin may run only once per process.
 */
package com.telneria.archives.task

import com.telneria.archives.kt.di.appModule
import com.telneria.common.launchstarter.task.Task as ArchivesTask
import org.koin.core.context.startKoin

class InitArchivesKoInTask : ArchivesTask() {

    override fun run() {
        startKoin {
            modules(appModule)
        }
    }

}
