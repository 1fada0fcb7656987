package com.telneria.module_hrm.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.module_hrm.HrmApplication
import com.telneria.xxp.ARouterIndex
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The backend stand-in for the HRM tests that reach XqyModel, which keeps its server address in a
 * static field once read: one stand-in serves them all.
 */
object Hrm {
    val backend: Backend by lazy { Backend.start() }

    /**
     * AttendanceHttpConfig builds its addresses from the server's root once, when a test first
     * loads it (maybe with its own stand-in): point them at this one, or at the one given.
     */
    @JvmOverloads
    fun pointAttendanceAddresses(to: Backend = backend) {
        for (field in AttendanceHttpConfig::class.java.fields) {
            val value = field.get(null) as? String ?: continue
            field.set(null, value.replaceFirst(Regex("^http://127\\.0\\.0\\.1:\\d+/"), to.url()))
        }
    }
}

/**
 * The HRM module started before each test as the HRM channel starts it (the route index seeded
 * first, as the app's start does), against a shared stand-in (the HRM one unless given) or, with
 * own, one of the test's own that stops afterwards. Server calls run to their end inside the call; their answers arrive when
 * the looper is idled.
 */
class HrmHost @JvmOverloads constructor(private val own: Boolean = false, private val shared: () -> Backend = { Hrm.backend }) : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        backend = if (own) Backend.start() else shared()
        System.setProperty(Backend.SETTING, backend.url())
        ARouterIndex.seed(RuntimeEnvironment.getApplication())
        HrmApplication.init(RuntimeEnvironment.getApplication(), 1)
    }

    override fun after() {
        if (own) backend.stop()
        RxJavaPlugins.reset()
    }

    /** Signs in to the HRM home as 张三 of Harbor Services and taps the module of this grid code: the screen it opens. */
    fun <A : Activity> openModule(type: String, screen: Class<A>): A {
        val hrm = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hrm.get()
        val home = HrmMainFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val user = backend.store.users["13800000001"]
        home.initHomePage(host, backend.store.ticket(user, 1), "Harbor Services")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The module the home's grid asks for, with a new ticket of the app.
        LocalBroadcastManager.getInstance(host).sendBroadcast(
            Intent(HrmMainFragment.HrmBroadcast.HRM_BROADCAST_ACTION_GO_TO_MODULE)
                .putExtra("type", type).putExtra("ticket", backend.store.ticket(user, 1))
                .putExtra("selectCompanyName", "Harbor Services"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val open = shadowOf(host).nextStartedActivity
        // The home goes (and its receiver with it), so that no later test's module reaches it.
        hrm.destroy()
        assertEquals(screen.name, open.component!!.className)
        return Robolectric.buildActivity(screen, open).setup().get()
    }
}

/** The HRM base as the dev build starts it, against a backend stand-in of each test, with employee E001 of C001 as the user. */
class HrmEmployee : ExternalResource() {

    lateinit var backend: Backend

    override fun before() {
        backend = Backend.start()
        // The HRM screens take their extras through ARouter, which the app's start sets up.
        ARouterIndex.seed(RuntimeEnvironment.getApplication())
        ARouter.init(RuntimeEnvironment.getApplication())
        BaseApplication.init(RuntimeEnvironment.getApplication(), "Dev")
        ApplicationCache.setUserCenterInfo(DataGetUserCenterInfo().apply {
            employeeCode = "E001"
            companyCode = "C001"
        })
    }

    override fun after() = backend.stop()
}
