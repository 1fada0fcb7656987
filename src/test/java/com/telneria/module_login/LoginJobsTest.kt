package com.telneria.module_login

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import backend.Store
import com.telneria.common.BaseApplication
import com.telneria.common.di.localDBModule
import com.telneria.common.di.ticketModule
import com.telneria.common.network.httpsModule
import com.telneria.common.utils.SPreference
import com.telneria.module_login.activity.ChangePasswordActivity
import com.telneria.module_login.activity.ForgetPasswordActivity
import com.telneria.module_login.activity.PhoneLoginActivity
import com.telneria.module_login.activity.PhoneRegisterActivity
import com.telneria.module_login.activity.SetUpPasswordActivity
import com.telneria.module_login.activity.VerificationCodeActivity
import com.telneria.module_login.api.LoginApi
import com.telneria.module_login.api.LoginApiExt
import com.telneria.module_login.di.loginModule
import com.telneria.module_login.repository.LoginRepository
import com.telneria.module_login.view.VerificationCodeInput
import com.telneria.common.serveice.ServiceCenter
import com.telneria.xxp.ARouterIndex
import com.telneria.xxp.BellServiceRegister
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The module_login jobs "log in with SMS code", "register" and "forgot password", on the screens the program opens,
 * against the backend stand-in. The screens are opened with the extras their ARouter routes carry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoginJobsTest.App::class)
class LoginJobsTest {

    /** The common base Application, with the route index and the services the app's Application sets up. */
    class App : BaseApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            ARouterIndex.seed(this)
        }

        override fun onCreate() {
            super.onCreate()
            ServiceCenter.instance().init(true)
            ServiceCenter.instance().registerAndLoadServices(BellServiceRegister())
        }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // the login half of the app's Koin modules (App_module waits on the home and HR parts)
            modules(httpsModule, ticketModule, localDBModule, loginModule, module {
                single { get<Retrofit>().create(LoginApi::class.java) }
                single { get<Retrofit>(named("RetrofitRaw")).create(LoginApiExt::class.java) }
                factory { LoginRepository(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settle() {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val loggedIn get() = SPreference.getPreference().getBoolean("is_login", false)

    /** The phone screen sends the code; the code screen opens as its route does. */
    private fun typeCode(phone: String, code: (String) -> String) {
        val phoneScreen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        phoneScreen.findViewById<EditText>(R.id.et_phone).setText(phone)
        phoneScreen.findViewById<Button>(R.id.btn_code).performClick()
        settle()
        val sent = backend.store.smsOutbox[phone]
        assertNotNull("no code sent", sent)
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity::class.java)
            .putExtra("phone", phone).putExtra("type", "").putExtra("countDownTime", 0L)
        val screen = Robolectric.buildActivity(VerificationCodeActivity::class.java, intent).setup().get()
        screen.findViewById<VerificationCodeInput>(R.id.verificationCodeInput).setText(code(sent!!))
        settle()
    }

    @Test
    fun smsCodeLogsInAndAWrongCodeDoesNot() {
        val phone = "13800000001"
        typeCode(phone) { ((it.toInt() + 1) % 1_000_000).toString().padStart(6, '0') }
        assertFalse(loggedIn)

        typeCode(phone) { it }
        assertTrue(loggedIn)
        val token = SPreference.getPreference().getString("info_user_token", "")!!
        assertEquals(phone, backend.store.session(token).user.phone)
    }

    @Test
    fun aNewPhoneRegistersAndIsLoggedIn() {
        val phone = "13900000077"
        val register = Robolectric.buildActivity(PhoneRegisterActivity::class.java).setup().get()
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        register.findViewById<Button>(R.id.btn_code).performClick()
        settle()
        // the unknown phone is refused by checkUserExist, which routes to sending the code
        val code = backend.store.smsOutbox[phone]
        assertNotNull("no code sent", code)

        val intent = Intent(RuntimeEnvironment.getApplication(), SetUpPasswordActivity::class.java)
            .putExtra("phone", phone).putExtra("verifyCode", code)
        val setUp = Robolectric.buildActivity(SetUpPasswordActivity::class.java, intent).setup().get()
        setUp.findViewById<EditText>(R.id.et_real_name).setText("王五")
        setUp.findViewById<EditText>(R.id.et_password).setText("secret77")
        setUp.findViewById<EditText>(R.id.et_password_again).setText("secret77")
        setUp.findViewById<Button>(R.id.btn_submit).performClick()
        settle()
        assertTrue(backend.store.users.containsKey(phone))
        assertTrue(loggedIn)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeAndLogsIn() {
        val phone = "13800000002"
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.findViewById<EditText>(R.id.et_phone).setText(phone)
        forget.findViewById<Button>(R.id.btn_next).performClick()
        settle()
        val code = backend.store.smsOutbox[phone]
        assertNotNull("no code sent", code)

        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java)
            .putExtra("type", "setting_password").putExtra("phone", phone).putExtra("verCode", code)
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        change.findViewById<EditText>(R.id.et_password).setText("NewSecret8")
        change.findViewById<EditText>(R.id.et_password_again).setText("NewSecret8")
        change.findViewById<Button>(R.id.btn_submit).performClick()
        settle()
        assertTrue(backend.store.checkHash(backend.store.users[phone]!!, Store.hash("NewSecret8")))
        assertTrue(loggedIn)
    }
}
