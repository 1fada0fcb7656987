/*
 * Runs the login module's flows on its real screens against a test backend: a refused password
 * login, switching between login modes, SMS-code login, the unknown-phone path to setting a
 * password, registration and password reset. A code is read from the store's SMS outbox after the
 * button that sends it is clicked. AppHost.await waits for asynchronous replies, and AppHost.next
 * waits for the next screen that is started. A flow counts as successful by the is_login flag in
 * SPreference, by the saved token's session in the store, and by the store's users and password
 * hashes.
 */
package com.telneria.module_login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import backend.Store
import com.telneria.common.db.AppDataBase
import com.telneria.common.utils.SPreference
import com.telneria.module_login.activity.ChangePasswordActivity
import com.telneria.module_login.activity.ForgetPasswordActivity
import com.telneria.module_login.activity.PhoneLoginActivity
import com.telneria.module_login.activity.PhoneRegisterActivity
import com.telneria.module_login.activity.SetUpPasswordActivity
import com.telneria.module_login.activity.VerificationCodeActivity
import com.telneria.module_login.view.VerificationCodeInput
import com.telneria.module_login.activity.LoginActivity
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import com.telneria.xxp.GalaxyApplication
import com.telneria.common.router.ARouterLauncher
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * The module_login jobs "log in with password", "log in with SMS code", "register" and "forgot password", on the
 * screens the program opens (GalaxyApplication with its Koin modules and routes), against the backend stand-in.
 * The screens that a reply opens are opened with the extras their ARouter routes carry.
 */
class LoginJobsTest : BackendTestHost() {

    /**
     * The flag is read again on every access because login writes it asynchronously; it is false
     * while the key is absent.
     */
    private val loggedIn get() = SPreference.getPreference().getBoolean("is_login", false)

    /** Sends a code from [screen]'s button and waits for the stand-in to send it. */
    private fun sendCode(phone: String, click: () -> Unit): String {
        // Removing any earlier code first makes the await below wait for the code this click
        // sends, not for one left over from an earlier send.
        backend.store.smsOutbox.remove(phone)
        click()
        // Waits until the outbox holds an entry for the phone, then returns that code.
        return AppHost.await { backend.store.smsOutbox[phone] }
    }

    /** The phone screen sends the code; the code screen opens as its route does; the code is typed. */
    private fun typeCode(phone: String, code: (String) -> String) {
        val phoneScreen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        phoneScreen.findViewById<EditText>(R.id.et_phone).setText(phone)
        val sent = sendCode(phone) { phoneScreen.findViewById<Button>(R.id.btn_code).performClick() }
        // This is the code screen that the phone screen's route opened after the send.
        val screen = AppHost.next(VerificationCodeActivity::class.java)
        // Resetting the toasts here means a toast read after typing comes from checking the code,
        // not from sending it.
        ShadowToast.reset()
        // The sent code goes through the caller's function, so a test can type it unchanged or
        // altered.
        screen.findViewById<VerificationCodeInput>(R.id.verificationCodeInput).setText(code(sent))
    }

    @Test
    fun passwordLoginRefusesAWrongPassword() {
        ARouterLauncher.launcherLoginActivity()
        val login = AppHost.next(LoginActivity::class.java)
        // a first login opens in SMS-code mode
        login.findViewById<View>(R.id.tv_password_login).performClick()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_password).setText("wrong-pass")
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        ShadowToast.reset()
        // In password mode the same btn_code button submits the phone and the password.
        login.findViewById<Button>(R.id.btn_code).performClick()
        // Waits for the reply's toast; the screen must stay open and the flag must stay false.
        assertEquals("用户名或密码错误", AppHost.await { ShadowToast.getTextOfLatestToast() })
        assertFalse(loggedIn)
        assertFalse(login.isFinishing)
    }

    @Test
    fun theModeInUseIsMarkedAndCodeModeHidesThePassword() {
        ARouterLauncher.launcherLoginActivity()
        val login = AppHost.next(LoginActivity::class.java)
        val password = login.findViewById<View>(R.id.ll_password)
        login.findViewById<View>(R.id.tv_code_login).performClick()
        // Advancing the looper by 100 ms applies the mode switch's posted view changes before the
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, password.visibility)
        // The selected state marks which mode is in use; switching modes moves it from one tab to
        // the other.
        assertTrue(login.findViewById<View>(R.id.tv_code_login).isSelected)
        login.findViewById<View>(R.id.tv_password_login).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, password.visibility)
        assertTrue(login.findViewById<View>(R.id.tv_password_login).isSelected)
        assertFalse(login.findViewById<View>(R.id.tv_code_login).isSelected)
    }

    @Test
    fun smsCodeLogsInAndAWrongCodeDoesNot() {
        val phone = "13800000001"
        // Produces a different six-digit code: a sent 999999 becomes (999999 + 1) % 1_000_000 = 0,
        // which is padded to 000000, and a sent 012345 becomes 012346.
        typeCode(phone) { ((it.toInt() + 1) % 1_000_000).toString().padStart(6, '0') }
        // Waits for the refusal toast so the second attempt starts only after the wrong code's
        // reply has arrived.
        AppHost.await { ShadowToast.getTextOfLatestToast() }
        assertFalse(loggedIn)

        typeCode(phone) { it }
        // takeIf turns false into null, so the await keeps waiting until the flag is true.
        AppHost.await { loggedIn.takeIf { it } }
        val token = SPreference.getPreference().getString("info_user_token", "")!!
        // The token saved by the login must match a session in the store that belongs to the same
        // phone.
        assertEquals(phone, backend.store.session(token).user.phone)
        // The login caches the user's common services, in the order the user saved them.
        val dao = KoinJavaComponent.get<AppDataBase>(AppDataBase::class.java).getcommonFunctionDao()
        // The cache is filled after login, so this waits until the first fold entry has a list.
        val cached = AppHost.await { dao.getfoldFuncListIO()?.firstOrNull()?.list }
        assertEquals(listOf(302, 303, 304, 301), cached.map { it.id })
    }

    @Test
    fun codeLoginWithAnUnknownPhoneSendsARegisterCodeThatLeadsToSettingAPassword() {
        val phone = "13900000088"
        ARouterLauncher.launcherLoginActivity()
        val login = AppHost.next(LoginActivity::class.java)
        // the SMS-code mode, which says unknown phones register after the check (a login opens in it
        // only while no user name is kept)
        login.findViewById<View>(R.id.tv_code_login).performClick()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // The code is captured from the outbox so the test can check that it is forwarded to the
        // password screen.
        val code = sendCode(phone) { login.findViewById<Button>(R.id.btn_code).performClick() }

        val screen = AppHost.next(VerificationCodeActivity::class.java)
        screen.findViewById<VerificationCodeInput>(R.id.verificationCodeInput).setText(code)
        val setUp = AppHost.next(SetUpPasswordActivity::class.java)
        // The set-password screen receives the phone under the key "phone" and the typed code
        // under "verifyCode".
        assertEquals(phone, setUp.intent.getStringExtra("phone"))
        assertEquals(code, setUp.intent.getStringExtra("verifyCode"))
    }

    @Test
    fun aNewPhoneRegistersAndIsLoggedIn() {
        val phone = "13900000077"
        val register = Robolectric.buildActivity(PhoneRegisterActivity::class.java).setup().get()
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        // the unknown phone is refused by checkUserExist, which routes to sending the code
        val code = sendCode(phone) { register.findViewById<Button>(R.id.btn_code).performClick() }

        // The intent is built by hand with the extras the route carries, rather than by following
        // navigation from the register screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), SetUpPasswordActivity::class.java)
            .putExtra("phone", phone).putExtra("verifyCode", code)
        val setUp = Robolectric.buildActivity(SetUpPasswordActivity::class.java, intent).setup().get()
        setUp.findViewById<EditText>(R.id.et_real_name).setText("王五")
        setUp.findViewById<EditText>(R.id.et_password).setText("secret77")
        setUp.findViewById<EditText>(R.id.et_password_again).setText("secret77")
        // Submitting creates the user and logs them in, so the store now holds the phone.
        setUp.findViewById<Button>(R.id.btn_submit).performClick()
        AppHost.await { loggedIn.takeIf { it } }
        assertTrue(backend.store.users.containsKey(phone))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeAndLogsIn() {
        val phone = "13800000002"
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.findViewById<EditText>(R.id.et_phone).setText(phone)
        // On this screen btn_next sends the code.
        val code = sendCode(phone) { forget.findViewById<Button>(R.id.btn_next).performClick() }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java)
            .putExtra("type", "setting_password").putExtra("phone", phone).putExtra("verCode", code)
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        change.findViewById<EditText>(R.id.et_password).setText("NewSecret8")
        change.findViewById<EditText>(R.id.et_password_again).setText("NewSecret8")
        change.findViewById<Button>(R.id.btn_submit).performClick()
        AppHost.await { loggedIn.takeIf { it } }
        // checkHash compares the stored user with the hash of the new password, so this passes
        // only if the reset reached the store.
        assertTrue(backend.store.checkHash(backend.store.users[phone]!!, Store.hash("NewSecret8")))
    }
}
