/*
 * Drives UpdatePhoneActivity against the shared test server, with stubs for the number check and
 * for sending a code to one number. io work runs on the trampoline, so each call finishes inside
 * the tap that starts it. The test confirms once with the field empty, then types the new number,
 * confirms again and asks for the code. It checks the toast and the prompt that names the number.
 */
package com.telneria.xfh.ui.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.utils.NoDoubleClickUtils
import com.telneria.xfh.utils.UserUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Changing the phone number (更换手机号): the new number is checked, a code is sent to it, and
 * after the ID-card step the number is changed. The module's calls run in place.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePhoneActivityTest {

    private val backend = XfhTestServer.backend

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        XfhTestServer.startModule()
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0L)
        // User id R1 is saved before the screen is built.
        UserUtils.saveUserId(RuntimeEnvironment.getApplication(), "R1")
        // The number check answers code 1 on every call, so any typed number passes it.
        backend.on("POST", "api/person-xfh/hatch-register-info/validPhoneNumberUsed") { mapOf("code" to "1", "data" to "") }
        // Only the number ending 21 has a send-code route; it answers code 1 with the code as
        // data.
        backend.on("GET", "api/person-xfh/wx/sms/sendCode/13900000021") { mapOf("code" to "1", "data" to "135790") }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun getCodeSendsACodeToTheNewNumber() {
        val screen = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()
        // This first confirm runs with the field still empty; nothing is asserted about it, and
        // the flow goes on with the typed number.
        tap(screen.findViewById(R.id.tv_confirm))
        screen.findViewById<EditText>(R.id.et_tel).setText("13900000021")
        tap(screen.findViewById(R.id.tv_confirm))
        tap(screen.findViewById(R.id.tv_getCode))
        assertEquals("获取成功!", ShadowToast.getTextOfLatestToast())
        // The prompt names the number the code was sent to.
        assertEquals("请输入13900000021收到的短信校验码", screen.findViewById<TextView>(R.id.tv_msg).text.toString())
    }
}
