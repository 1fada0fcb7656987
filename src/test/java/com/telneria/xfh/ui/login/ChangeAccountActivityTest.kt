/*
 * Drives ChangeAccountActivity through Robolectric against the shared test server, with stubbed
 * routes for two numbers' codes and for the update, and checks that a code changes the account
 * only to the number it was sent to. setUp sends RxJava's io work to the trampoline so each call
 * finishes inside the tap that starts it. It hands computation work to a TestScheduler, so the
 * countdown moves only when a test advances it. pastIdCard builds the screen and returns it past
 * the ID-card step; each test types and taps from there and reads the posted forms from updates.
 */
package com.telneria.xfh.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.utils.NoDoubleClickUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Changing the account's phone number: after the ID-card step, a code for the new number, the
 * code and a new password change the number and password. The module's calls run in place; the
 * resend countdown runs on a test clock.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeAccountActivityTest {

    private val backend = XfhTestServer.backend
    /**
     * Becomes RxJava's computation scheduler in setUp; its time moves only when advanceTimeBy is
     * called, as with the second test's 60 seconds.
     */
    private val clock = TestScheduler()
    /**
     * Every form posted to the update route, in order; the tests assert on its size and on the
     * newPhoneNumber entry.
     */
    private val updates = mutableListOf<Map<String, String>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        XfhTestServer.startModule()
        // Zeroes the double-tap guard's private last field by reflection, so the first tap of this
        // test is not dropped as a repeat of a tap from an earlier test.
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0L)
        // The number ending 11 gets code 1 with 246810 as data; the one ending 12 gets code 0 with
        // the refusal text that the second test expects as a toast.
        backend.on("GET", "api/person-xfh/wx/sms/sendCode/13900000011") { mapOf("code" to "1", "data" to "246810") }
        backend.on("GET", "api/person-xfh/wx/sms/sendCode/13900000012") { mapOf("code" to "0", "data" to "发送失败") }
        // The form is recorded before the answer is built, so a test sees each update the screen
        // sent even though the answer's data is empty.
        backend.on("POST", "api/person-xfh/hatch-register-info/updatePhoneNumberAndPwd") { updates.add(it.form); mapOf("code" to "1", "data" to "") }
    }

    @After
    fun reset() {
        // Undoes both scheduler handlers, so later tests in the run get RxJava's own schedulers
        // back.
        RxJavaPlugins.reset()
    }

    private fun tap(screen: Activity, id: Int) {
        // The main looper's clock moves one second before the click, so the double-tap guard takes
        // it as a new tap. Posted work then runs after the click, so its results are on screen
        // before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** The screen past its ID-card step, for the account of 13800000001. */
    private fun pastIdCard(): ChangeAccountActivity {
        val screen = Robolectric.buildActivity(ChangeAccountActivity::class.java).setup().get()
        type(screen, R.id.et_tel_old, "13800000001")
        tap(screen, R.id.tv_confirm)
        // Answers the activity that the confirm tap started with RESULT_OK and an idNumber extra,
        // which is what moves the screen past its ID-card step.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("idNumber", "110101199001010011"))
        return screen
    }

    @Test
    fun theCodeOfTheNumberItWasSentToChangesTheAccount() {
        val screen = pastIdCard()
        type(screen, R.id.et_tel, "13900000011")
        tap(screen, R.id.tv_getCode)
        type(screen, R.id.et_code, "246810")
        type(screen, R.id.et_psd, "abc123")
        tap(screen, R.id.tv_confirm)
        // Exactly one update was posted, and its form names the number the code was sent to.
        assertEquals(1, updates.size)
        assertEquals("13900000011", updates[0]["newPhoneNumber"])
    }

    @Test
    fun aCodeDoesNotChangeTheAccountToANumberWhoseCodeWasNotSent() {
        val screen = pastIdCard()
        type(screen, R.id.et_tel, "13900000011")
        tap(screen, R.id.tv_getCode)
        // The resend countdown ends, and a code for another number is refused.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        type(screen, R.id.et_tel, "13900000012")
        tap(screen, R.id.tv_getCode)
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast())
        type(screen, R.id.et_code, "246810")
        type(screen, R.id.et_psd, "abc123")
        tap(screen, R.id.tv_confirm)
        // 246810 was the code for the number ending 11, so with the number ending 12 typed, the
        // screen shows the wrong-code toast and posts no update.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())
        assertEquals(0, updates.size)
    }
}
