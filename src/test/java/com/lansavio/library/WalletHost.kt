package com.lansavio.library

import backend.Backend
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/** The wallet tests' host: a backend stand-in for each test, the wallet started as the app starts it, its calls run in place (io scheduler). */
abstract class WalletHost {

    protected lateinit var backend: Backend

    @Before
    fun startWallet() {
        backend = Backend.start()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        FuliGalaxyHelper.getInstance().init(RuntimeEnvironment.getApplication(), 4, "", "", false)
    }

    @After
    fun stopWallet() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.stop()
    }
}
