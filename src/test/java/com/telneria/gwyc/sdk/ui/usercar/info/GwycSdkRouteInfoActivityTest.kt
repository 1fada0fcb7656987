package com.telneria.gwyc.sdk.ui.usercar.info

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataTrack
import com.telneria.gwyc.sdk.entity.body.TrackPointBody
import com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord.GwycSdkEndRouteRecordActivity
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 行程详情: the memo saved on its 编辑备忘 (行程备忘's 保存) shows at once as the trip's fee rows. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkRouteInfoActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun theSavedMemoShowsAsTheTripsFeeRows() {
        val app = RuntimeEnvironment.getApplication()
        // 张三's trip of last week.
        val info = Robolectric.buildActivity(GwycSdkRouteInfoActivity::class.java,
            Intent(app, GwycSdkRouteInfoActivity::class.java).putExtra("routeId", "2")).setup().get()
        waitFor { info.findViewById<View>(R.id.view_route_info_tv_bw).takeIf { it.isShown } }!!.performClick()
        val memo = Robolectric.buildActivity(GwycSdkEndRouteRecordActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        GwycSync.idle()
        memo.findViewById<EditText>(R.id.end_route_record_et_1).setText("12")
        memo.findViewById<EditText>(R.id.end_route_record_et_2).setText("30.5")
        memo.findViewById<EditText>(R.id.end_route_record_et_remark).setText("机场停车")
        memo.findViewById<View>(R.id.end_route_record_tv_save).performClick()

        // The fees left blank (food, maintenance, lodging) get no row.
        val rows = info.findViewById<View>(R.id.view_route_info_rv_bw)
        assertEquals(listOf("停车费:  ", "30.50 元", "路桥费:  ", "12.00 元", "备注:  ", "机场停车"),
            waitFor { GwycSync.texts(rows).takeIf { "机场停车" in it } } ?: GwycSync.texts(rows))
    }

    @Test
    fun theTrackUploadedOnALegIsTheTripsTrack() {
        // Two points the car recorded on the leg of 张三's trip of last week, as the trip's navigation uploads them.
        val points = listOf("121.4737,31.2304", "121.4453,31.2237")
        GwycSync.call<com.telneria.gwyc.sdk.entity.BaseResult> { NaviModel().uploadTrace(TrackPointBody().apply {
            routeSubId = "2-1"
            traceArray = listOf(TrackPointBody.TraceArrayBean().apply { uploadJson = points.map { p -> TrackPointBody.UploadJsonBean().apply { location = p } } })
        }, it) }

        // 行程详情 loads the trip's track to draw it on its map.
        val screen = GwycSync.View(IRouteInfoView::class.java)
        RouteInfoPresenter(screen.view).getTraceByRoute("2", null)
        GwycSync.idle()
        @Suppress("UNCHECKED_CAST")
        val track = screen.last("getgetTraceByRouteSucc") as List<DataTrack.DataBean>
        assertEquals(listOf("2-1" to points), track.map { it.routeSubId to it.pointVoList })
    }
}
