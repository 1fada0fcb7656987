package com.telneria.core.ui.job.activity

import android.content.Intent
import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.view.View
import com.telneria.core.ui.job.activity.me.OpenPositionsActivity
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.RecruitApi
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.moduleinit.appRecruitModule
import com.telneria.core.network.config.Const
import com.telneria.xxp.ARouterIndex
import com.telneria.xxp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A new seeker's welcome screen: name, age and sex, or an ID card scan. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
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
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        waitFor { value != null }
        return value!!
    }

    /** Waits for the server's answer (its calls run on background threads); the main looper runs meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun login(phone: String) {
        val user = backend.store.users[phone]!!
        TrainingSettings.Account.userId = ""
        RecruitApi.getInstance().launchRecruitApp(false, backend.store.ticket(user, 1))
        waitFor { TrainingSettings.Account.userId == user.id }
    }

    private fun route(path: String, extras: (Postcard) -> Postcard = { it }): Intent {
        val postcard = extras(ARouter.getInstance().build(path))
        LogisticsCenter.completion(postcard)
        return Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras)
    }

    @Test
    fun newSeekerGivesNameAgeAndSexOnTheWelcomeScreen() {
        login("13800000002")
        // A seeker without base information coming in is sent to the welcome screen by its route.
        var start: Intent? = null
        waitFor {
            start = start ?: generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .lastOrNull { it.component?.className == WelActivity::class.java.name }
            start != null
        }
        val welcome = Robolectric.buildActivity(WelActivity::class.java, start).setup().get()
        // The ID card scan photographs the card; nothing is recognised, so the form is filled by hand.
        welcome.findViewById<View>(R.id.cl_ocr).performClick()
        val camera = shadowOf(welcome).nextStartedActivityForResult
        shadowOf(welcome).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertEquals("", welcome.findViewById<EditText>(R.id.et_name).text.toString())
        welcome.findViewById<EditText>(R.id.et_name).setText("赵六")
        welcome.findViewById<RadioButton>(R.id.rb_sex_woman).isChecked = true
        welcome.findViewById<View>(R.id.btn_next).performClick()
        waitFor { welcome.isFinishing }
        // The next screen goes through the route's interceptors, which run on ARouter's threads.
        val next = mutableListOf<String>()
        waitFor {
            next += generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component!!.className }
            OpenPositionsActivity::class.java.name in next
        }
        val role = vm<MeViewModel>().getUserRole().await()
        assertEquals(1, role.hasBaseInfo)
        assertEquals("赵六" to "2", vm<JobMeViewModel>().getResume().await().data.let { it.name to it.grand })
    }
}
