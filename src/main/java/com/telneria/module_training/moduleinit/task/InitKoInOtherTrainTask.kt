/*
 * Starts Koin with no modules registered, after logging the same fixed message that the
 * module-loading task logs.
 */
package com.telneria.module_training.moduleinit.task

import android.util.Log
import com.telneria.common.launchstarter.task.Task
import org.koin.core.context.startKoin

class InitKoInOtherTrainTask : Task() {
    override fun run() {
        Log.e("xx", "BuildConfig.IS_TrainingModel true")
        startKoin { }
    }
}
