/*
 * Starts Koin with appTrainModule loaded, after logging a fixed message at error level. Koin can
 * start only once per process.
 */
package com.telneria.module_training.moduleinit.task

import android.util.Log
import com.telneria.common.launchstarter.task.Task
import com.telneria.module_training.moduleinit.appTrainModule
import org.koin.core.context.startKoin

class InitKoInTrainTask : Task() {
    override fun run() {
        Log.e("xx", "BuildConfig.IS_TrainingModel true")
        startKoin { modules(appTrainModule)  }
    }
}
