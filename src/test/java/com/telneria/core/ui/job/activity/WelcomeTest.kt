package com.telneria.core.ui.job.activity

import android.content.Intent
import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.view.View
import com.telneria.core.ui.job.activity.me.OpenPositionsActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.R
import com.telneria.core.RecruitHost
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new seeker's welcome screen: name, age and sex, or an ID card scan. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest : RecruitHost() {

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
        // The ID card scan photographs the card; nothing is recognised, so the name stays the one the
        // seeker's account has, and the form is filled by hand.
        welcome.findViewById<View>(R.id.cl_ocr).performClick()
        val camera = shadowOf(welcome).nextStartedActivityForResult
        shadowOf(welcome).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertEquals("李四", welcome.findViewById<EditText>(R.id.et_name).text.toString())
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
