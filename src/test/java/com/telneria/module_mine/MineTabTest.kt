package com.telneria.module_mine

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.activity.FunctionAllActivity
import com.telneria.module_mine.viewmodel.CancelViewModel
import com.telneria.module_mine.viewmodel.MineViewModel
import com.telneria.module_mine.viewmodel.SettingViewModel
import com.telneria.module_mine.viewmodel.UserInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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

    @get:Rule
    val signedIn = SignedIn()

    private inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun businessCardShowsTheJobInTheCurrentCompany() {
        val card = vm<UserInfoViewModel>().await { getBusinessCard() }!!
        assertEquals("技术部", card.departmentName)
        assertEquals("工程师", card.positionName)
    }

    @Test
    fun switchingCompanyChangesTheCardAndAnOtherCompanyIsRefused() {
        val mine = vm<MineViewModel>()
        assertEquals("c2", mine.await { updateCompany("c2") }!!.userInfo!!.staffInfoVo!!.companyId)
        assertEquals("运营部", vm<UserInfoViewModel>().await { getBusinessCard() }!!.departmentName)

        assertNull(mine.await { updateCompany("c9") })
        assertEquals("运营部", vm<UserInfoViewModel>().await { getBusinessCard() }!!.departmentName)
    }

    @Test
    fun logoutEndsTheSession() {
        val phone = SC.get(IUserService::class.java).userManager.userPhone
        assertEquals(200, vm<SettingViewModel>().await { loginOut(phone, "4") }!!.status)
        assertNull(vm<UserInfoViewModel>().await { getBusinessCard() })
    }

    @Test
    fun cancellingTheAccountExplainsWhatIsLostAndWantsThePassword() {
        val cancel = vm<CancelViewModel>()
        assertTrue(cancel.await { getExplainContent() }!!.data.contains("13800000001"))
        assertNull(cancel.await { checkPassword("wrong-password") })
    }

    @Test
    fun allToolsShowEachGroupWithItsTools() {
        ARouter.getInstance().build("/module_mine/FunctionAllActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(FunctionAllActivity::class.java, intent).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.recyclerView_function)
        settle { groups.childCount >= 3 }
        val names = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("办公", "业务", "生活"), names)
        val office = groups.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("考勤打卡", office.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun theMineTabShowsTheUserAndTheirEntries() {
        val tab = ARouter.getInstance().build("/module_mine/mineFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val top = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView_top_mine)
        settle { (top.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("138****0001", tab.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(2, top.adapter!!.itemCount)
    }
}
