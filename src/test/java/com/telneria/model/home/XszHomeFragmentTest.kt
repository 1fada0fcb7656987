/*
 * Drives the xsz home fragment and the tax calculator screens under Robolectric after the xsz
 * login. Most tests host XszHomeFragment in a bare FragmentActivity, switch to its go-out tab and
 * read the subsidy amounts, the pending records and the applications from the views.
 * RunMemoryCache is the shared singleton the home writes its quota state and approval process
 * into, so part of it is cleared before each test. The private helpers lay a RecyclerView out at a
 * fixed size so its rows exist, and they find dialog buttons by their text. Later tests follow the
 * tax button into the calculator and its result pages, and the last test opens the home with a
 * ticket instead of calling login().
 */
package com.telneria.model.home

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.XszSignedIn
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import com.telneria.model.home.fragment.tax.XszSalaryMonthYearModeFragment
import com.telneria.model.home.ui.XszTaxCalculatorActivity
import com.telneria.model.home.ui.XszTaxCalculatorResultActivity
import com.telneria.model.home.ui.XszTaxCalculatorYearEndResultActivity
import com.telneria.model.home.utils.XszTaxCalculatorUtils
import com.telneria.model.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The xsz home (the page the home channel "xsz" hosts) after the xsz login, against the backend
 * stand-in: it loads the month's quota state and the go-out approval process, and its go-out tab
 * shows the month's subsidy, the go-out records waiting for an application and the applications.
 * The xsz calls run in place; their answers are on the main looper when the call returns.
 */
@RunWith(RobolectricTestRunner::class)
class XszHomeFragmentTest {

    /**
     * The rule sets up the backend, the routes and the in-place client around every test. Calling
     * login() is left to each test, and the ticket test skips it on purpose.
     */
    @get:Rule
    val xsz = XszSignedIn()

    @Before
    fun start() {
        // RunMemoryCache is reached through getInstance(), so its contents are not tied to one
        // test. Clearing the process response means the assertNotNull in the first test can pass
        // only if this test's home loaded it.
        RunMemoryCache.getInstance().queryProcessInfoResponse = null
    }

    /** Opens the xsz home and its go-out tab. */
    private fun openGoOut(): XszHomeGoOutSubsidiesFragment {
        // A bare FragmentActivity hosts the home in its content view, so no screen or route of the
        // app takes part.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views exist before idle() delivers the
        // quota and approval-process answers.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, XszHomeFragment()).commitNow()
        idle()
        // Clicking the go-out header creates the go-out tab. The fragment is then looked up by
        // type, and single() fails if the tab made none or more than one.
        activity.findViewById<View>(R.id.tv_head_goout).performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<XszHomeGoOutSubsidiesFragment>().single()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView creates no view holders until it is measured and laid out, so every call
        // first lays it out at 1080 by 4000. A row that falls outside that height has no holder,
        // and the !! below fails for it.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    private fun Dialog.button(text: String): Button {
        // Searches the dialog's whole view tree depth-first for the first Button whose text equals
        // the given text. The !! fails if no button matches.
        fun find(v: View): Button? = if (v is Button && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(window!!.decorView)!!
    }

    @Test
    fun homeLoadsTheMonthsSubsidyAndTheGoOutTabShowsRecordsAndApplications() {
        xsz.login()
        val page = openGoOut().requireView()
        // The home keeps the go-out subsidy's state and the go-out approval process for the run.
        assertTrue(RunMemoryCache.getInstance().isAllocatedGoout)
        assertEquals(0, RunMemoryCache.getInstance().isfreezeGoout)
        assertNotNull(RunMemoryCache.getInstance().queryProcessInfoResponse)
        // Amounts stay masked until the eye is tapped.
        assertEquals("****", page.text(R.id.tv_subsidies_money))
        // The hint view acts as the eye: a single tap reveals every amount on the page, and all
        // the reads that follow depend on it.
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        // Meals 600 with 120 under approval; travel 1000 with 200 passed: 200 granted this month.
        assertEquals("200.00", page.text(R.id.tv_subsidies_money))
        // 480 is 600 less the 120 under approval, so an application still under approval already
        // holds meal quota. Likewise travel shows 800, which is 1000 less the 200 that passed.
        assertEquals("剩余额度 ¥480.00", page.text(R.id.tv_meal_remain))
        assertEquals("总额度 ¥600.00", page.text(R.id.tv_meal_ceil))
        assertEquals("剩余额度 ¥800.00", page.text(R.id.tv_travel_remain))
        // Two of the four records wait for an application; the two shown are those.
        assertEquals("2条记录待处理", page.text(R.id.tv_go_out_more))
        val current = page.list(R.id.recyclerView_current_go_out)
        assertEquals(2, current.adapter!!.itemCount)
        assertEquals("北京市 - 天津市", current.row(0).text(R.id.tv_go_out_route))
        assertEquals("去申请", current.row(0).text(R.id.tv_apply))
        assertEquals("上海市 - 杭州市", current.row(1).text(R.id.tv_go_out_route))
        // The company lets employees register a go-out; its three applications are listed.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rl_apply).visibility)
        val applications = page.list(R.id.recyclerView_go_out)
        // The adapter's data list is counted rather than itemCount, because a BaseQuickAdapter's
        // item count can include header, footer or empty-view rows.
        assertEquals(3, (applications.adapter as BaseQuickAdapter<*, *>).data.size)
        // Rows follow the order of the backend's applications: the one under approval first, then
        // the passed one.
        assertEquals("审批中", applications.row(0).text(R.id.tv_status))
        assertEquals("已通过", applications.row(1).text(R.id.tv_status))
    }

    @Test
    fun theApplyBarSitsBelowTheRecordsNotOverThem() {
        xsz.login()
        val page = openGoOut().requireView()
        // The page is laid out at 1080 by 1920 so that the bar gets real bounds. The test needs
        // the refresh layout holding the lists to end at or above the bar's top, not merely the
        // bar being visible.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val bar = page.findViewById<View>(R.id.rl_apply)
        assertTrue(bar.height > 0)
        assertTrue(page.findViewById<View>(R.id.smartRefreshLayout_goout).bottom <= bar.top)
    }

    @Test
    fun anApplicationUnderApprovalIsCalledBackAndFreesItsQuota() {
        xsz.login()
        val page = openGoOut().requireView()
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        val applications = page.list(R.id.recyclerView_go_out)
        // Only the row under approval offers 撤回. Tapping it opens a confirm dialog, and pressing
        // 确定 in that dialog sends the call-back request.
        assertEquals("撤回", applications.row(0).text(R.id.tv_operate_other))
        applications.row(0).findViewById<View>(R.id.tv_operate_other).performClick()
        ShadowDialog.getLatestDialog().button("确定").performClick()
        // idle() delivers the call-back answer. The toast, the row's status and the meal quota are
        // all read after it.
        idle()
        assertEquals("撤回成功！", ShadowToast.getTextOfLatestToast())
        // row(0) lays the list out again, which lets the changed row be rebound before its status
        // is read.
        assertEquals("已撤回", applications.row(0).text(R.id.tv_status))
        // Its 120 no longer holds the meal quota.
        assertEquals("剩余额度 ¥600.00", page.text(R.id.tv_meal_remain))
        // Only an application under approval is called back.
        assertEquals(View.GONE, applications.row(1).findViewById<View>(R.id.tv_operate_other).visibility)
    }

    @Test
    fun withoutGoOutsAYearTheSampleShowsAndACompanyWithoutTheSubsidyHasNoApplyBar() {
        // Li works only for Harbor Services, which gives no go-out subsidy.
        xsz.login("13800000002")
        // This user's company has no go-out subsidy, so isAllocatedGoout is false and the meal
        // quota reads 0.00.
        val page = openGoOut().requireView()
        assertEquals(false, RunMemoryCache.getInstance().isAllocatedGoout)
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        assertEquals("剩余额度 ¥0.00", page.text(R.id.tv_meal_remain))
        // With no go-out this month, the empty title shows. The application list then holds a
        // single sample entry, whose route is checked below.
        assertEquals("本月暂无外出记录", page.text(R.id.tv_no_goout_title))
        assertEquals(View.GONE, page.findViewById<View>(R.id.rl_apply).visibility)
        val applications = page.list(R.id.recyclerView_go_out)
        assertEquals(1, (applications.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("北京市 - 深圳市", applications.row(0).text(R.id.tv_route))
    }

    @Test
    fun theTaxButtonOpensTheCalculatorWhichWorksOutAYearsTax() {
        xsz.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, XszHomeFragment()).commitNow()
        // A tap within a second of the page's start is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.iv_tax_float).performClick()
        // The click only records the started Intent on the shadow activity. The calculator is then
        // built by hand from that Intent.
        val calculator = Robolectric.buildActivity(XszTaxCalculatorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        // The salary page's year mode: 20000 a month, 2000 of it social insurance.
        calculator.findViewById<View>(R.id.tv_year).performClick()
        idle()
        val year = calculator.supportFragmentManager.fragments.filterIsInstance<XszSalaryMonthYearModeFragment>()
            .single { it.arguments?.getString("mode") == "year" }.requireView()
        year.findViewById<EditText>(R.id.et_salary).setText("20000")
        year.findViewById<EditText>(R.id.et_five).setText("2000")
        // The sure button starts the result activity. As with the calculator, the result is built
        // from the recorded Intent.
        year.findViewById<View>(R.id.xsz_tax_btn_sure).performClick()
        val result = Robolectric.buildActivity(XszTaxCalculatorResultActivity::class.java, shadowOf(calculator).nextStartedActivity).setup().get()
        // (20000 - 2000 - 5000) x 12 = 156000 taxable: 20% less the 16920 quick deduction.
        assertEquals("14280.00", result.findViewById<TextView>(R.id.tv_current_tax).text.toString())
        // 240000.00 is the yearly pay before tax: 20000 x 12.
        assertEquals("240000.00", result.findViewById<TextView>(R.id.tv_tax_before).text.toString())
    }

    @Test
    fun theCalculatorsTopIsATitleBarAndTwoPairsOfChoicesMarkedWhenChosen() {
        // The calculator is built directly, without the home, so its layout is checked on its own.
        val calculator = Robolectric.buildActivity(XszTaxCalculatorActivity::class.java).setup().get()
        idle()
        val root = calculator.window.decorView
        // The decor view is laid out at 1080 by 1920 so that the lefts, tops and widths read below
        // are real positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val back = calculator.findViewById<View>(R.id.iv_back)
        // The back icon must sit at the left edge and be narrower than a quarter of the width,
        // like a title-bar icon rather than a full-width view.
        assertTrue(back.left == 0 && back.width < 1080 / 4)
        // Each pair must sit side by side at the same top, with its first choice selected at the
        // start. Tapping the second moves the selection to it, and the final tap on the first
        // restores the starting state for the next pair.
        fun pair(a: Int, b: Int) {
            val first = calculator.findViewById<View>(a)
            val second = calculator.findViewById<View>(b)
            assertTrue(first.top == second.top && first.right <= second.left)
            assertTrue(first.isSelected && !second.isSelected)
            second.performClick()
            idle()
            assertTrue(second.isSelected && !first.isSelected)
            first.performClick()
            idle()
        }
        pair(R.id.tv_month, R.id.tv_year)
        pair(R.id.tv_salary, R.id.tv_year_end_bonus)
    }

    @Test
    fun aYearEndBonusIsWorkedOutOnItsResultPage() {
        // As the bonus page's 开始计算 sends it: the bonus before tax, worked out after tax.
        val bean = XszTaxCalculatorUtils()
        bean.taxYearEndBonus = 60000.0
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), XszTaxCalculatorYearEndResultActivity::class.java)
            .putExtra("mode", "after").putExtra(XszTaxCalculatorUtils.Const.yearEndBonusBean, bean)
        // Mode "after" with the bonus in taxYearEndBonus makes the page show the net amount. That
        // is the same 54210 that calculatorTaxAfterYearEndBonus gives for 60000.
        val result = Robolectric.buildActivity(XszTaxCalculatorYearEndResultActivity::class.java, intent).setup().get()
        // 60000 at 10% (5000 a month) less the 210 quick deduction: 5790 tax.
        assertEquals("54210.00", result.findViewById<TextView>(R.id.tv_real_salary).text.toString())
        assertEquals("5790.00", result.findViewById<TextView>(R.id.tv_tax).text.toString())
    }

    @Test
    fun theHomeOpenedWithATicketLogsInWithIt() {
        // Clearing the cached user info means userCode can only match through the fragment's own
        // login with the ticket, since login() is not called in this test.
        RunMemoryCache.getInstance().setUserInfo(null)
        val zhang = xsz.backend.store.users["13800000001"]!!
        // The ticket is issued the same way login() issues one. The fragment uses it when it
        // starts, and the idle() below lets that login complete.
        val home = XszHomeFragment.newXszInstance(xsz.backend.store.ticket(zhang, 8))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        idle()
        assertEquals(zhang.id, RunMemoryCache.getInstance().userCode)
    }
}
