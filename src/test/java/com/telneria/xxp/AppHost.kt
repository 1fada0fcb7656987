package com.telneria.xxp

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests that start GalaxyApplication share: ARouter's statics, replies, started screens. */
object AppHost {
    /** ARouter keeps its index and context in statics: point them at this test's application. */
    fun reinitARouter() {
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /** After a test: Koin and the crash handler that the next test's GalaxyApplication sets up again. */
    fun stop() {
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(null)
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

    /** The next screen the program started, created as the system would. */
    fun <A : Activity> next(type: Class<A>): A {
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
