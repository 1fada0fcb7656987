package com.telneria.xxf.login

import android.view.View
import backend.Backend
import com.telneria.common.utils.SPreference
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.main.MainActivity
import com.telneria.xxf.views.ClearableEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** CRM job "CRM login (own)": the standalone login page signs in by phone and password and opens the CRM's main screen. */
@RunWith(RobolectricTestRunner::class)
class CrmLoginJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aUserSignsInWithPhoneAndPassword() {
        System.setProperty(Backend.SETTING, CrmJobs.backend.url())
        // The app's start gives the common preferences their context, which the password's encryption key is read from.
        SPreference.setContext(RuntimeEnvironment.getApplication())
        CrmJobs.init()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        CrmJobs.settle()
        val page = login.findViewById<View>(R.id.btn_login).rootView
        page.findViewById<ClearableEditText>(R.id.tv_phone).setText("13800000002")
        page.findViewById<ClearableEditText>(R.id.tv_password).setText("Secret123")
        page.findViewById<View>(R.id.btn_login).performClick()
        CrmJobs.settle()
        assertTrue(APPHelp.getInstance().isLogined)
        assertEquals("李四", APPHelp.getInstance().userData.userName)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }
}
