package com.telneria.module_mine

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.serveice.SC
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.activity.FunctionAllActivity
import com.telneria.module_mine.viewmodel.CancelViewModel
import com.telneria.module_mine.viewmodel.MineViewModel
import com.telneria.module_mine.viewmodel.SettingViewModel
import com.telneria.module_mine.viewmodel.UserInfoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Mine tab jobs against the backend stand-in, signed in as Zhang (companies c1 and c2): the
 * business card of the current company, switching company, all tools, logging out and the
 * account cancellation text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class MineTabTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        val zhang = backend.store.users["13800000001"]!!
        SPreference.preference.edit()
            .putString("info_user_token", backend.store.login(zhang).token)
            .putString("phone_number", zhang.phone)
            .commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

    /** The first value the screen would observe, or null when none comes. */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var seen = false
        observeForever { value = it; seen = true }
        val end = System.currentTimeMillis() + 5_000
        while (!seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun businessCardShowsTheJobInTheCurrentCompany() {
        val card = vm<UserInfoViewModel>().getBusinessCard().await()!!
        assertEquals("技术部", card.departmentName)
        assertEquals("工程师", card.positionName)
    }

    @Test
    fun switchingCompanyChangesTheCardAndAnOtherCompanyIsRefused() {
        val mine = vm<MineViewModel>()
        assertEquals("c2", mine.updateCompany("c2").await()!!.userInfo!!.staffInfoVo!!.companyId)
        assertEquals("运营部", vm<UserInfoViewModel>().getBusinessCard().await()!!.departmentName)

        assertNull(mine.updateCompany("c9").await())
        assertEquals("运营部", vm<UserInfoViewModel>().getBusinessCard().await()!!.departmentName)
    }

    @Test
    fun logoutEndsTheSession() {
        val phone = SC.get(IUserService::class.java).userManager.userPhone
        assertEquals(200, vm<SettingViewModel>().loginOut(phone, "4").await()!!.status)
        assertNull(vm<UserInfoViewModel>().getBusinessCard().await())
    }

    @Test
    fun cancellingTheAccountExplainsWhatIsLostAndWantsThePassword() {
        val cancel = vm<CancelViewModel>()
        assertTrue(cancel.getExplainContent().await()!!.data.contains("13800000001"))
        assertNull(cancel.checkPassword("wrong-password").await())
    }

    @Test
    fun allToolsShowEachGroupWithItsTools() {
        ARouter.getInstance().build("/module_mine/FunctionAllActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(FunctionAllActivity::class.java, intent).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.recyclerView_function)
        val end = System.currentTimeMillis() + 5_000
        while (groups.childCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val names = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("办公", "业务", "生活"), names)
        val office = groups.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("考勤打卡", office.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
