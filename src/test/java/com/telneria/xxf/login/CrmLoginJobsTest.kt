package com.telneria.xxf.login

import android.view.View
import android.widget.EditText
import backend.Backend
import backend.Store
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
import me.yokeyword.fragmentation.SupportActivity

/**
 * CRM jobs "CRM login (own)", "SMS login" and "password reset": the standalone login page signs in
 * by phone and password, or by the code sent to the phone, or sets a new password after the code
 * is checked; each opens the CRM's main screen.
 */
@RunWith(RobolectricTestRunner::class)
class CrmLoginJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aUserSignsInWithPhoneAndPassword() {
        val login = loginPage()
        val page = login.findViewById<View>(R.id.btn_login).rootView
        page.findViewById<ClearableEditText>(R.id.tv_phone).setText("13800000002")
        page.findViewById<ClearableEditText>(R.id.tv_password).setText("Secret123")
        page.findViewById<View>(R.id.btn_login).performClick()
        CrmJobs.settle()
        assertTrue(APPHelp.getInstance().isLogined)
        assertEquals("李四", APPHelp.getInstance().userData.userName)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    /** The CRM's own login page (the CRM home's back button signs out to it). */
    private fun loginPage(): SupportActivity {
        System.setProperty(Backend.SETTING, CrmJobs.backend.url())
        // The app's start gives the common preferences their context, which the password's encryption key is read from.
        SPreference.setContext(RuntimeEnvironment.getApplication())
        CrmJobs.init()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        CrmJobs.settle()
        return login
    }

    @Test
    fun aUserSignsInWithTheCodeSentToThePhone() {
        val login = loginPage()
        login.findViewById<View>(R.id.tv_smsCode).performClick()
        val sms = CrmJobs.find(login, SmsLoginFragment::class.java).requireView()
        sms.findViewById<ClearableEditText>(R.id.tv_phone).setText("13800000002")
        // The code sent to the phone (the send button first checks the number with checkTelephone).
        val code = CrmJobs.backend.store.sendCode("13800000002", "crm")
        sms.findViewById<EditText>(R.id.tv_code).setText(code)
        sms.findViewById<View>(R.id.btn_login).performClick()
        CrmJobs.settle()
        assertEquals("李四", APPHelp.getInstance().userData.userName)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun aCheckedCodeLetsTheUserSetANewPassword() {
        val li = CrmJobs.backend.store.users.getValue("13800000002")
        val login = loginPage()
        try {
            login.findViewById<View>(R.id.tv_forget).performClick()
            // The forget page opens the code page once the code is sent to the number.
            val code = CrmJobs.backend.store.sendCode(li.phone, "crm")
            CrmJobs.find(login, ForgetFragment::class.java).start(SmsCodeFragment.newInstance(li.phone, "forget_pwd"))
            val page = CrmJobs.find(login, SmsCodeFragment::class.java).requireView()
            page.findViewById<EditText>(R.id.tv_phone).setText(code)
            page.findViewById<View>(R.id.btn_next).performClick()
            val reset = CrmJobs.find(login, ResetPwdFragment::class.java).requireView()
            reset.findViewById<EditText>(R.id.tv_password).setText("Newpass88")
            reset.findViewById<View>(R.id.btn_confirm).performClick()
            CrmJobs.settle()
            assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
            assertTrue(CrmJobs.backend.store.checkHash(li, Store.hash("Newpass88")))
        } finally {
            CrmJobs.backend.store.setPassword(li, "Secret123")
        }
    }
}
