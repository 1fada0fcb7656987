/*
 * Exercises the Mine tab and the screens it leads to with a user signed in by the SignedIn rule.
 * It covers company switching, all tools, logout, account cancellation, the profile, settings,
 * account security, password change, one's own page, orders, footprint history, drafts, and the
 * wallet and address entries. Screens are opened through ARouter or ARouterLauncher. `started`
 * takes the next started intent, checks its class and builds that activity from it, while
 * `startedIntent` does the same check without building the activity. View models come from Koin
 * through `vm`, `settle` waits for each condition the asynchronous replies bring about, and
 * `texts` gathers the visible text of a view tree for the assertions.
 */
package com.telneria.module_mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.lansavio.library.ui.accounthome.AccountHomeActivity
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService
import com.telneria.common.router.ARouterLauncher
import backend.Store
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.module_follow.activity.MyShelfPageActivity
import com.telneria.module_login.activity.UpdatePasswordActivity
import com.telneria.module_mine.dialog.CompanyDialog
import com.telneria.module_publish.model.PublishRequestModel
import com.telneria.module_publish.repository.PublishRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.telneria.module_mine.activity.AccountSafeActivity
import com.telneria.module_mine.activity.CancelActivity
import com.telneria.module_mine.activity.CancelConfirmActivity
import com.telneria.module_mine.activity.CancelResultActivity
import com.telneria.module_mine.activity.DraftBoxActivity
import com.telneria.module_mine.activity.FunctionAllActivity
import com.telneria.module_mine.activity.HistoryActivity
import com.telneria.module_mine.activity.MyOrderActivity
import com.telneria.module_mine.adapter.OrderPagerAdapter
import com.telneria.module_mine.activity.SettingActivity
import com.telneria.module_mine.activity.UserInfoActivity
import com.telneria.module_mine.fragment.HistoryListFragment
import com.telneria.module_mine.fragment.OrderListFragment
import com.telneria.module_mine.viewmodel.CancelViewModel
import com.telneria.module_mine.viewmodel.MineViewModel
import com.telneria.module_mine.viewmodel.SettingViewModel
import com.telneria.module_mine.viewmodel.UserInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.telneria.xxp.AppTestHost

/**
 * Mine tab jobs against the backend stand-in, signed in as Zhang (companies c1 and c2): the
 * business card of the current company, switching company, all tools, logging out, the
 * account cancellation text, the profile and account security screens from the settings, the
 * password change, one's own page, my orders, the footprint history, the drafts, and the wallet
 * and mall address rows of the tab's function grid.
 */
class MineTabTest : AppTestHost() {

    /**
     * The rule signs the user in for each test and exposes the backend store that the assertions
     * read.
     */
    @get:Rule
    val signedIn = SignedIn()

    /**
     * reified T lets a test fetch the Koin instance for a type without passing its class.
     */
    private inline fun <reified T : Any> vm(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun tappingTheCompanySwitchesToTheOneChosenAndAnOtherCompanyIsRefused() {
        // The login info is stored first, and the tab's company text is then expected to match the
        // user's current company.
        loginInfoStored()
        val tab = mineTabFragment()
        val company = tab.requireView().findViewById<TextView>(R.id.tv_company)
        settle { company.text.toString() == "Northwind Trading" }
        // The tap goes to the layout around the name, and the width check requires that layout to
        // span at least the name itself.
        tab.requireView().findViewById<View>(R.id.tv_company_layout).also { assertTrue(it.width >= company.width) }.performClick()
        // The dialog is a child fragment of the tab; waiting for its view makes sure its list
        // exists before it is looked up.
        settle { tab.childFragmentManager.fragments.any { it is CompanyDialog && it.view != null } }
        val rows = tab.childFragmentManager.fragments.filterIsInstance<CompanyDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_company)
        // One row is shown for each of the user's two companies.
        settle { rows.childCount == 2 }
        // Row 1 is the second company; tapping it makes the store record it as the user's main
        // company.
        rows.getChildAt(1).performClick()
        settle { company.text.toString() == "Harbor Services" }
        assertEquals("c2", signedIn.backend.store.users["13800000001"]!!.mainCompanyId)
        // The business card now shows the department the user has in the chosen company.
        assertEquals("运营部", vm<UserInfoViewModel>().await { getBusinessCard() }!!.departmentName)

        // Switching to a company id the user does not have returns null, and the card keeps the
        // department of the current company.
        assertNull(vm<MineViewModel>().await { updateCompany("c9") })
        assertEquals("运营部", vm<UserInfoViewModel>().await { getBusinessCard() }!!.departmentName)
    }

    @Test
    fun logoutEndsTheSession() {
        val phone = SC.get(IUserService::class.java).userManager.userPhone
        // After the server accepts the logout with status 200, the card request returns null
        // because the session has ended.
        assertEquals(200, vm<SettingViewModel>().await { loginOut(phone, "4") }!!.status)
        assertNull(vm<UserInfoViewModel>().await { getBusinessCard() })
    }

    @Test
    fun cancellingTheAccountExplainsWhatIsLostAndWantsThePassword() {
        val cancel = vm<CancelViewModel>()
        // The explanation text includes the user's phone, and checking a wrong password returns
        // null.
        assertTrue(cancel.await { getExplainContent() }!!.data.contains("13800000001"))
        assertNull(cancel.await { checkPassword("wrong-password") })
    }

    @Test
    fun allToolsShowEachGroupWithItsTools() {
        ARouter.getInstance().build("/module_mine/FunctionAllActivity").navigation()
        // A navigation started from the application is recorded on the application's shadow, so
        // the intent is taken from there and used to build the screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(FunctionAllActivity::class.java, intent).setup().get()
        val groups = screen.findViewById<RecyclerView>(R.id.recyclerView_function)
        // Waits until at least three group rows are laid out, then reads their titles in order.
        settle { groups.childCount >= 3 }
        val names = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("办公", "业务", "生活"), names)
        val office = groups.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        // Child 1 of the first group's grid is checked by name, which also fixes the order of the
        // tools in that group.
        assertEquals("考勤打卡", office.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())

        // A tool opens as the home grid opens it: 工作汇报 (sdk:48) is the report home.
        assertEquals("工作汇报", office.getChildAt(4).findViewById<TextView>(R.id.tv_name).text.toString())
        office.getChildAt(4).performClick()
        // startedIntent fails the test unless the next started activity is the report home.
        startedIntent(ReportHomeActivity::class.java)
    }

    @Test
    fun theMineTabShowsTheUserAndTheirEntries() {
        // The tab fragment is obtained from its route and added with commitNow, so its view exists
        // as soon as the call returns.
        val tab = ARouter.getInstance().build("/module_mine/mineFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val top = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView_top_mine)
        settle { (top.adapter?.itemCount ?: 0) >= 2 }
        // The phone is masked: the first three and last four digits stay, and the middle four
        // become asterisks.
        assertEquals("138****0001", tab.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(2, top.adapter!!.itemCount)
    }

    @Test
    fun theWalletEntryOpensTheWalletHomeWithATicketOfTheUser() {
        val top = mineTab().findViewById<RecyclerView>(R.id.recyclerView_top_mine)
        // Waits until both top entries are laid out as children before the second one is tapped.
        settle { top.childCount == 2 }
        assertEquals("钱包", top.getChildAt(1).findViewById<TextView>(R.id.tv_fun_name).text.toString())
        top.getChildAt(1).performClick()
        val wallet = startedIntent(AccountHomeActivity::class.java)
        val zhang = signedIn.backend.store.users["13800000001"]!!
        // The store maps each ticket to a string whose part before '/' is a user id, and that id
        // must be this user's.
        assertEquals(zhang.id, signedIn.backend.store.tickets[wallet.getStringExtra("ticket")]!!.substringBefore('/'))
    }

    @Test
    fun theAddressEntryOpensTheMallAddressPageOnceTheMallTokenIsRefreshed() {
        // The H5 helper is initialised with environment 0 before the tap that opens the browser
        // page.
        H5RegisterHelper.getInstance().setEnvironment(0).init(RuntimeEnvironment.getApplication())
        val bottom = mineTab().findViewById<RecyclerView>(R.id.recyclerView_mine)
        settle { bottom.childCount == 3 }
        assertEquals("收货地址", bottom.getChildAt(2).findViewById<TextView>(R.id.tv_fun_name).text.toString())
        bottom.getChildAt(2).performClick()
        val page = startedIntent(BrowserActivity::class.java)
        // The page is given as the mall package name followed by the route "#/myAddress".
        assertEquals("com.telneria.h5.xxf.mall#/myAddress", page.getStringExtra(BrowserActivity.KEY_PACKAGE_NAME_AND_ROUTE_PARAMS))
        assertEquals("收货地址", page.getStringExtra(BrowserActivity.KEY_TITLE))
    }

    @Test
    fun theProfileFromTheSettingsShowsTheJobInTheCurrentCompany() {
        ARouterLauncher.launcherSettingActivity()
        started<SettingActivity>().findViewById<View>(R.id.cl_user_info).performClick()
        val profile = started<UserInfoActivity>()
        // Waits until the department appears among the profile's visible texts, which shows the
        // profile has loaded.
        settle { "技术部" in texts(profile.window.decorView) }
        assertTrue("工程师" in texts(profile.window.decorView))
        // On the profile the phone is masked differently from the tab, keeping only its first
        // digit and last four.
        assertTrue("1** **** 0001" in texts(profile.window.decorView))
    }

    @Test
    fun theSettingsRowsShowTheirWordsAndCanBeTapped() {
        ARouterLauncher.launcherSettingActivity()
        val settings = started<SettingActivity>()
        // Idling lets the rows be laid out, so their heights can be checked.
        shadowOf(Looper.getMainLooper()).idle()
        mapOf(R.id.cl_user_info to "个人信息", R.id.cl_account to "账号与安全", R.id.cl_message to "消息设置",
            R.id.cl_clear_cache to "清除缓存", R.id.cl_about to "关于", R.id.btn_logout to "退出登录").forEach { (id, label) ->
            val row = settings.findViewById<View>(id)
            // The label doubles as the assertion message, so a failure names the row; each row
            // must have a height and show its label.
            assertTrue(label, row.height > 0 && label in texts(row))
        }
    }

    @Test
    fun accountSecurityLeadsToCancellingTheAccountWithThePassword() {
        ARouterLauncher.launcherSettingActivity()
        started<SettingActivity>().findViewById<View>(R.id.cl_account).performClick()
        val safe = started<AccountSafeActivity>()
        assertEquals("13800000001", safe.findViewById<TextView>(R.id.tv_mobile).text.toString())
        safe.findViewById<View>(R.id.cl_cancel).performClick()
        val cancel = started<CancelActivity>()
        // With the agreement ticked, the confirm button leads to the password confirmation screen.
        cancel.findViewById<AppCompatCheckBox>(R.id.cbxCleanUserAgreement).isChecked = true
        cancel.findViewById<View>(R.id.btn_confirm).performClick()
        val confirm = started<CancelConfirmActivity>()
        confirm.findViewById<EditText>(R.id.et_password).setText("Passw0rd!")
        // Idling applies the typed password's effects and the layout before the heights are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm, the eye and the clear mark can be seen and reached.
        assertEquals("确认注销", confirm.findViewById<TextView>(R.id.tv_login).text.toString())
        listOf(R.id.tv_login, R.id.iv_eye, R.id.iv_password_close).forEach { assertTrue(confirm.findViewById<View>(it).height > 0) }
        confirm.findViewById<View>(R.id.tv_login).performClick()
        // Confirming with the user's current password leads to the result screen.
        started<CancelResultActivity>()
    }

    @Test
    fun changingThePasswordFromAccountSecurityWantsTheCurrentOne() {
        val store = signedIn.backend.store
        val zhang = store.users["13800000001"]!!
        ARouterLauncher.launcherSettingActivity()
        started<SettingActivity>().findViewById<View>(R.id.cl_account).performClick()
        started<AccountSafeActivity>().findViewById<View>(R.id.cl_pwd).performClick()
        val update = started<UpdatePasswordActivity>()
        // The old password is wrong here, so the change must be refused.
        update.findViewById<EditText>(R.id.et_password).setText("NotMine99")
        update.findViewById<EditText>(R.id.et_password_again).setText("NewPass88")
        ShadowToast.reset()
        update.findViewById<View>(R.id.btn_submit).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        // The stored hash still matches the original password after the refusal.
        assertTrue(store.checkHash(zhang, Store.hash("Passw0rd!")))

        update.findViewById<EditText>(R.id.et_password).setText("Passw0rd!")
        // The looper is advanced one second before the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        update.findViewById<View>(R.id.btn_submit).performClick()
        // Waits until the stored hash matches the new password.
        settle { store.checkHash(zhang, Store.hash("NewPass88")) }
    }

    @Test
    fun onesOwnPageFromTheProfileListsThePostsAPageAtATime() {
        val publish = KoinJavaComponent.get(PublishRepository::class.java)
        // Nine posts are published, and first() blocks on each one, so all nine exist before the
        // page loads.
        for (n in 1..9) runBlocking { publish.publish(PublishRequestModel("第${n}条动态", null, 1, 0, 0)).first() }
        ARouterLauncher.launcherSettingActivity()
        started<SettingActivity>().findViewById<View>(R.id.cl_user_info).performClick()
        val profile = started<UserInfoActivity>()
        // The login info is stored before one's own page is opened from the profile.
        loginInfoStored()
        profile.findViewById<View>(R.id.cl_my_self_page).performClick()
        val page = started<MyShelfPageActivity>()
        val posts = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        settle { (posts.adapter?.itemCount ?: 0) > 0 }
        // The first page: 8 of the 9, from the offset 0 the page asks for.
        assertEquals(8, posts.adapter!!.itemCount)
    }

    @Test
    fun myOrdersListEachStatusByBusinessLineAndTheOrderKinds() {
        ARouterLauncher.launcherMyOrderActivity()
        val screen = started<MyOrderActivity>()
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
        // The order screen holds one list fragment for each of its four status tabs.
        assertEquals(4, pages.size)
        val all = pages[0].requireView().findViewById<RecyclerView>(R.id.rv_order_list)
        // The item count is checked first and then the laid-out children, because the texts can
        // only be read from rows that exist as views.
        settle { (all.adapter?.itemCount ?: 0) == 2 }
        settle { all.childCount == 2 }
        // The two orders together show goods, a flight and a hotel, together with a price and a
        // quantity.
        assertTrue(texts(all).containsAll(listOf("蓝牙耳机", "保温杯", "北京-上海 MU5100", "如家酒店(北京西站店)", "¥199.00", "x1")))
        // Page 1 is the to-pay list, which holds only one of the two orders.
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val toPay = pages[1].requireView().findViewById<RecyclerView>(R.id.rv_order_list)
        settle { toPay.childCount == 1 }
        assertTrue("蓝牙耳机" in texts(toPay))
        assertTrue("保温杯" !in texts(toPay))

        // The order kinds the popup of ll_order lists, by business line.
        assertTrue(screen.findViewById<View>(R.id.ll_order).height > 0 && screen.findViewById<View>(R.id.iv_order_back).height > 0)
        screen.findViewById<View>(R.id.ll_order).performClick()
        // Tapping ll_order shows a dialog, and the test waits until it is showing before reading
        // its list.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val kinds = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        settle { kinds.childCount == 5 }
        // The five rows are business-line headers, each followed by its order kinds, in this
        // order.
        assertEquals(listOf("商城", "商城订单", "差旅", "酒店订单", "机票订单"), texts(kinds))
    }

    @Test
    fun anOrderPagerBuiltWithoutItsTitlesShowsNoPages() {
        ARouterLauncher.launcherMyOrderActivity()
        val screen = started<MyOrderActivity>()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        // An adapter built without titles reports zero pages.
        pager.adapter = OrderPagerAdapter(screen.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        assertEquals(0, pager.adapter!!.count)
    }

    @Test
    fun theFootprintHistoryOpensOnItsHistoryTab() {
        ARouterLauncher.launcherHistoryActivity()
        val screen = started<HistoryActivity>()
        val tabs = screen.findViewById<LinearLayout>(R.id.ll_tabs)
        // The first visible text of each tab header is its title.
        assertEquals(listOf("评论", "点赞", "历史"), (0 until tabs.childCount).map { texts(tabs.getChildAt(it)).first() })
        // When the screen opens, only the history list fragment has been created.
        assertTrue(screen.supportFragmentManager.fragments.single() is HistoryListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Each tab header can be reached: a tap on 点赞 chooses it.
        assertTrue((0 until tabs.childCount).all { tabs.getChildAt(it).width > 0 } && screen.findViewById<View>(R.id.iv_back).height > 0)
        tabs.getChildAt(1).performClick()
        // Tapping a tab shows that tab's v_mark.
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById<View>(R.id.v_mark).visibility)
    }

    @Test
    fun theDraftsListEachDraftAndManagingShowsTheirBoxes() {
        ARouterLauncher.launcherDraftBoxActivity()
        val screen = started<DraftBoxActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Four drafts are listed.
        settle { list.childCount == 4 }
        // The first row shows its type, its date and its content, in that order.
        assertEquals(listOf("审批", "01-12", "手动撒旦法是犯法的发送到发的说法地方"), texts(list.getChildAt(0)))
        // The selection box stays hidden until managing starts.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.check_item_iv).visibility)
        screen.findViewById<TextView>(R.id.public_tv_manager).performClick()
        // Managing shows the box on every row, including the last, relabels the button and shows
        // the bottom bar.
        settle { list.getChildAt(3).findViewById<View>(R.id.check_item_iv).visibility == View.VISIBLE }
        assertEquals("完成", screen.findViewById<TextView>(R.id.public_tv_manager).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.draft_box_bottom_ll).visibility)
    }

    /** Zhang's login info (name, companies) stored as the login stores it. */
    private fun loginInfoStored() {
        val mine = vm<MineViewModel>()
        // The reply's data is saved the way the login saves it; the !! fails the test if the reply
        // is null.
        mine.saveUserInfo(mine.await { getLoginInfo(false) }!!.data)
    }

    /** The Mine tab on a screen, as the main screen's tab shows it. */
    private fun mineTab(): View = mineTabFragment().requireView()

    private fun mineTabFragment(): Fragment {
        val tab = ARouter.getInstance().build("/module_mine/mineFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so requireView works for the caller straight
        // away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /** The intent of the activity started next, which must be of the given class. */
    private fun startedIntent(activity: Class<out Activity>): Intent {
        // peek waits without taking the intent; nextStartedActivity then takes it, so a later call
        // sees only activities started after this one.
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(activity.name, intent.component!!.className)
        return intent
    }

    /** The activity the last navigation started, created and shown. */
    private inline fun <reified A : Activity> started(): A {
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        // The activity is built from the captured intent, so it receives the extras its route put
        // on it.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The texts of the shown text views under a view. */
    private fun texts(view: View): List<String> = when {
        // A view that is not visible adds nothing and neither does any of its children; GONE and
        // INVISIBLE views are both left out.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited in index order, so the texts appear depth-first in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
