package com.telneria.xxp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.utils.SPreference
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the tests that start GalaxyApplication share: ARouter's statics, replies, started screens. */
object AppHost {
    /**
     * ARouter keeps its index and context in statics: point them at this test's application, once
     * the start tasks that the application's onCreate handed to the launch starter's pool are done.
     * ARouter.init stays marked done throughout, so an init of the app's own (the training, recruit
     * and xsz inits call it) that comes meanwhile is the no-op it is after the app's first init; the
     * index is reloaded under the lock that LogisticsCenter's own loading and lookups take.
     */
    fun reinitARouter() {
        val pool = Class.forName("com.telneria.common.launchstarter.task.Task").getDeclaredField("POOL")
            .apply { isAccessible = true }.get(null) as java.util.concurrent.ThreadPoolExecutor
        val deadline = System.currentTimeMillis() + 30_000
        while (pool.activeCount > 0 || pool.queue.isNotEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the app's start tasks did not end" }
            Thread.sleep(5)
        }
        val inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        synchronized(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")) {
            ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, true)
            ARouter::class.java.getDeclaredField("logger").apply { isAccessible = true }
                .set(null, inner.getDeclaredField("logger").apply { isAccessible = true }.get(null))
            Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
            inner.getDeclaredMethod("init", Application::class.java).apply { isAccessible = true }
                .invoke(null, RuntimeEnvironment.getApplication())
        }
        inner.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    /**
     * Before a test class and after each test: the statics that GalaxyApplication.onCreate sets up
     * once per process (Koin, the crash handler; Glide's view tag is ShadowGlideViewTarget's), so the
     * next start can; the object-store client GxOssService keeps, which points at this test's backend.
     */
    fun stop() {
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(null)
        Class.forName("com.telneria.common.serveice.GxOssService").getDeclaredField("mOss").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Before an upload: GxOssService keeps the repository of the first Koin that asked it (an earlier
     * test's, pointing at that test's backend); it gets this test's.
     */
    fun repointUploads() {
        val delegate = Class.forName("com.telneria.common.serveice.GxOssService").getDeclaredField("repository\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(delegate, org.koin.java.KoinJavaComponent.get(Class.forName("com.telneria.common.public_business.InitRepository")))
    }

    /** After a test class: route providers made for its Koin are made again for the next class's. */
    fun dropProviders() {
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [until] holds; network replies come from the stand-in's threads. */
    fun <T : Any> await(until: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Runs the main looper until nothing is left to run: no message on it, no task on Dispatchers.IO
     * (where the app's sign-out, GalaxyApplication.singleLogout, clears the login flag and the token)
     * and none on ARouter's pool (where a navigation passes the interceptors before its screen starts).
     */
    fun awaitQuiet() {
        val scheduler = Class.forName("kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher").getDeclaredField("coroutineScheduler")
            .apply { isAccessible = true }.get(Class.forName("kotlinx.coroutines.scheduling.DefaultScheduler").getField("INSTANCE").get(null))
        val state = scheduler.javaClass.getDeclaredField("controlState").apply { isAccessible = true }
        val blocking = scheduler.javaClass.getDeclaredField("BLOCKING_MASK").apply { isAccessible = true }.getLong(null)
        val routes = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("executor")
            .apply { isAccessible = true }.get(null) as java.util.concurrent.ThreadPoolExecutor
        await {
            ((state.getLong(scheduler) and blocking) == 0L && routes.activeCount == 0 && routes.queue.isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle).takeIf { it }
        }
    }

    /** The next screen the program started, created as the system would. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

/**
 * The test classes that start GalaxyApplication: the statics of an earlier start go before the
 * class, the server setting points at this machine unless a backend set it, ARouter is pointed at
 * each test's application and Koin stops after each test, and the route providers go after the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class, ShadowGlideViewTarget::class], instrumentedPackages = ["com.tencent.mmkv"])
abstract class AppTestHost {
    companion object {
        @BeforeClass @JvmStatic
        fun stopOthers() {
            AppHost.stop()
            // With no backend given, the servers are this machine, never the code's built-in hosts.
            if (System.getProperty(Backend.SETTING) == null) System.setProperty(Backend.SETTING, "http://127.0.0.1/")
        }

        @AfterClass @JvmStatic
        fun dropProviders() = AppHost.dropProviders()
    }

    @Before
    fun reinitARouter() = AppHost.reinitARouter()

    @After
    fun stopApp() = AppHost.stop()
}

/** An [AppTestHost] with one backend stand-in for the class. */
abstract class BackendTestHost : AppTestHost() {
    companion object {
        lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Zhang's start after consent, login and his permissions: the launcher's splash, then the main screen. */
    protected fun signedInMain(): MainActivity {
        // What the app's start has posted runs first: a screen that an earlier test left open may
        // answer it by starting another screen, which is not this start's, or by signing out, which
        // clears the login flag and the token; both end before Zhang signs in.
        AppHost.awaitQuiet()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val session = backend.store.login(backend.store.users.getValue("13800000001"))
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).putBoolean("is_already_show_guide", true)
            .putBoolean("is_login", true).putString("info_user_token", session.token)
            .putString("info_user_refresh_token", session.refreshToken).commit()
        // He has allowed what the main screen's daily permission check asks for, so it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return AppHost.next(MainActivity::class.java)
    }
}
