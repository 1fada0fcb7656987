package com.lansavio.library

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.lansavio.library.constant.H5UrlConstant
import com.lansavio.library.h5.ui.H5JSWebViewActivity
import com.lansavio.library.h5.ui.bean.H5ModuleBean
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.SPreference
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.repository.HomeRepository
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.module_mine.TabsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The wallet from the home grid (function code sdk:58): a wallet ticket is fetched for the signed-in
 * user and the wallet's home page opens with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class WalletFromHomeGridTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        SPreference.preference.edit()
            .putString("info_user_token", backend.store.login(backend.store.users["13800000001"]!!).token)
            .commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun walletOpensFromTheHomeGrid() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = CommonlyUsedViewModel(get(HomeRepository::class.java), get(TicketResitory::class.java))
        val grid = ComFuncHelper(host, host, viewModel)
        grid.startFunctionActviy(CardJumpModel(id = "58", name = "钱包", titleStyle = 0, requestType = 1, requestUrl = "sdk:58", businessId = 58))

        // The ticket call runs on the network threads; its answer comes back through the main looper.
        val end = System.currentTimeMillis() + 10_000
        var started = shadowOf(host).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(host).nextStartedActivity
        }
        assertNotNull(started)
        assertEquals(H5JSWebViewActivity::class.java.name, started!!.component!!.className)
        val url = (started.getSerializableExtra("H5ModuleBean") as H5ModuleBean).h5url
        val ticket = url.removePrefix(H5UrlConstant.getWalletHomeUrl())
        assertEquals(backend.store.users["13800000001"]!!.id + "/58", backend.store.tickets[ticket])
    }
}
