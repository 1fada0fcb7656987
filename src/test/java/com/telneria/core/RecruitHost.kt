package com.telneria.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.moduleinit.appRecruitModule
import com.telneria.core.network.config.Const
import com.telneria.xxp.ARouterIndex
import com.telneria.xxp.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The recruiting tests' host: the backend stand-in, the module set up as HrmApplication does
 * (RecruitApi.initRecruitApp) with the Koin module the app joins, and a user coming in through
 * RecruitApi.launchRecruitApp with a ticket of the app.
 */
abstract class RecruitHost {

    protected lateinit var backend: Backend

    @Before
    fun startRecruit() {
        backend = Backend.start()
        val app = RuntimeEnvironment.getApplication()
        ARouterIndex.seed(app)
        RecruitApi.initRecruitApp(app, false, Const.PACKAGENAME_TEST)
        AppHost.reinitARouter()
        startKoin {
            androidContext(app)
            modules(appRecruitModule)
        }
    }

    @After
    fun stopRecruit() {
        stopKoin()
        backend.stop()
    }

    protected inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

    protected fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        waitFor { value != null }
        return value!!
    }

    /** Waits for the server's answer (its calls run on background threads); the main looper runs meanwhile. */
    protected fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The looper's clock moves on with the wait, so delayed work (a refresh's animation) runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** Logs in as the app does from the home grid (sdk:36); returns the role the server gave. */
    protected fun login(phone: String): Int {
        val user = backend.store.users[phone]!!
        TrainingSettings.Account.userId = ""
        RecruitApi.getInstance().launchRecruitApp(false, backend.store.ticket(user, 1))
        waitFor { TrainingSettings.Account.userId == user.id }
        return TrainingSettings.Account.role
    }

    /** The intent ARouter starts for a path, with the extras the caller gives. */
    protected fun route(path: String, extras: (Postcard) -> Postcard = { it }): Intent {
        val postcard = extras(ARouter.getInstance().build(path))
        LogisticsCenter.completion(postcard)
        return Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras)
    }

    /** The intent of the last start of [type] (other starts, as permission requests, passed over). */
    protected fun startOf(type: Class<out Activity>): Intent {
        var intent: Intent? = null
        waitFor {
            intent = intent ?: generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .lastOrNull { it.component?.className == type.name }
            intent != null
        }
        return intent!!
    }

    /** The screen of [type] that the program started. */
    protected fun <A : Activity> started(type: Class<A>): A = Robolectric.buildActivity(type, startOf(type)).setup().get()
}
