package com.telneria.model

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slcommon.login.util.LoginUtils
import com.telneria.common.router.HomeARouterLauncher
import com.telneria.model.quota.R
import com.telneria.common.utils.SPreference
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.module_home.ui.home.activity.commonly.CommonFragmentActivity
import com.telneria.module_mine.settle
import com.telneria.xreimbursement.XReimburseMainActivity
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import com.telneria.xxp.GalaxyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The business lines the main screen signs in at the start (as it asks for their tickets): the
 * xsz SDK (sdk ticket 8), whose class quota function (sdk:59) then shows the company's quota, and
 * the H5 lines (ticket 9), whose reimbursement home (sdk:62) lists the claims and the forms to
 * start one from.
 */
class StartLinesTest : BackendTestHost() {

    private fun start() {
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).commit()
        GalaxyApplication.mGalaxyApplication.initSdk()
        signedInMain()
    }

    @Test
    fun theClassQuotaFunctionShowsTheQuotaOnceTheStartHasSignedIn() {
        start()
        AppHost.await { RunMemoryCache.getInstance().accessToken }
        HomeARouterLauncher.launcherCommonActivity("sdk:59")
        val page = AppHost.next(CommonFragmentActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun total() = AppHost.await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        total().findViewById<View>(R.id.ivWhiteEye).performClick()
        // Northwind's month: 3800 less 560 written off and 120.50 being written off.
        assertEquals("3119.50", total().findViewById<TextView>(R.id.tv_remain_amount).text.toString())
    }

    @Test
    fun theReimbursementHomeListsClaimsAndFormsOnceTheStartHasSignedIn() {
        start()
        AppHost.await { LoginUtils.getInstance().getToken("XBX")?.takeIf { it.isNotEmpty() } }
        val home = Robolectric.buildActivity(XReimburseMainActivity::class.java).setup().get()
        val count = home.findViewById<TextView>(com.telneria.xreimbursement.R.id.xreimburse_tv_my_shenpi_count)
        // The home loads on its refresh layout's automatic refresh.
        settle(Duration.ofSeconds(1)) { count.text.isNotEmpty() }
        assertEquals("·1", count.text.toString())

        // 发起报销: the reimbursement forms (template group 1) of every business type.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        home.findViewById<View>(com.telneria.xreimbursement.R.id.xreimburse_tv_faqi_baoxiao).performClick()
        val chooser = AppHost.await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("请选择报销类型", "差旅费报销单", "日常费用报销单", "取消"), texts(chooser.window!!.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
