/*
 * Launch task that starts Koin with an empty configuration block, after writing an error-level log
 * line.
 */
package com.telneria.core.utils.task

import android.util.Log
import com.telneria.common.launchstarter.task.Task
import org.koin.core.context.startKoin

class InitKoInOtherTrainTask: Task() {

    override fun run() {
        Log.e("xx", "BuildConfig.IS_TrainingModel true")

        startKoin {
        }
    }
}
