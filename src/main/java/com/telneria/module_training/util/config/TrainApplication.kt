/*
 * Application subclass whose onCreate, after the superclass setup, hands itself, false and
 * Const.PACKAGENAME_TEST to initTrain.
 */
package com.telneria.module_training.util.config

import androidx.multidex.MultiDexApplication
import com.telneria.module_training.comm.basemodule.network.config.Const
import com.telneria.module_training.initTrain

class TrainApplication: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        initTrain(this, false, Const.PACKAGENAME_TEST)
    }
}
