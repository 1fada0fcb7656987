package com.telneria.gwyc.sdk.ui.activity.orader

import android.app.Activity
import android.view.View
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct
import com.telneria.gwyc.sdk.ui.activity.oil.order.OilPayModel
import com.telneria.gwyc.sdk.utils.SkipUtil
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Orders and payments on the order list the services grid opens: a fuel order placed at a station
 * is listed waiting to be paid; filtered to rescue orders the list has none.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkOrderFormListActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun fuelOrderIsListedUntilFilteredOut() {
        val request = CreateOrderByAcct().apply {
            companyId = UserHelper.getInstance().loginComId
            oilStationId = "st1"
            oilStationName = "人民广场加油站"
            oilQuality = "92#"
            oilPrice = "7.60"
            oilTotalAmount = "200.00"
            oilActualAmount = "200.00"
        }
        val order = GwycSync.call<DataCreateOrderByAcct> { OilPayModel().createOrderByWallet(request, it) }.value!!.data

        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        SkipUtil.skip(services, GwycSdkOrderFormListActivity::class.java.name, JSONObject())
        val screen = Robolectric.buildActivity(GwycSdkOrderFormListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
        val root = screen.window.decorView
        val number = GwycSync.shownText(root, "订单编号：" + order.orderNo)!!
        val row = generateSequence(number as View) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_status) != null }
        assertEquals(listOf("加油", "待付款", "¥200.00"), listOf(R.id.tv_title, R.id.tv_status, R.id.tv_money).map { row.findViewById<android.widget.TextView>(it).text.toString() })

        screen.findViewById<View>(R.id.titlebar_tv_right).performClick()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        GwycSync.idle()
        (GwycSync.shownText(filter, "道路救援")!!.parent as View).performClick()
        filter.findViewById<View>(R.id.tv_affirm).performClick()
        // The filter applies to the tab shown, 全部, the pager's first page.
        val all = screen.findViewById<android.view.ViewGroup>(R.id.order_viewpager).getChildAt(0)
        assertNotNull(waitFor { GwycSync.texts(all).takeIf { texts -> "暂无数据" in texts && texts.none { it.startsWith("订单编号") } } })
    }
}
