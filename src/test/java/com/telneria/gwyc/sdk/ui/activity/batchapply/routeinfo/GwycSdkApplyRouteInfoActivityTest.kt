package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo

import android.content.Intent
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForModel
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.applicationBody
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 出行申请审批, the approver's page: a trip's 更多 shows the km driven and the applicant's remark on the reason. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkApplyRouteInfoActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun moreShowsTheTripsKmAndRemark() {
        val wang = "s" + GwycBackend.backend.store.users["13800000003"]!!.id + "-c1"
        val routeId = GwycSync.call<BaseResult> { ApplyForModel().getSubmitTripApplyFor(applicationBody(listOf(wang), "虹桥站"), it) }.value!!.data as String
        GwycSync.login("13800000003")
        val intent = Intent(RuntimeEnvironment.getApplication(), GwycSdkApplyRouteInfoActivity::class.java).putExtra("routeId", routeId)
        val page = Robolectric.buildActivity(GwycSdkApplyRouteInfoActivity::class.java, intent).setup().get()
        GwycSync.shownText(page.window.decorView, "更多")!!.performClick()
        assertNotNull(GwycSync.shownText(page.window.decorView, "拜访客户"))
        assertNotNull(GwycSync.shownText(page.window.decorView, "实际总里程：0.00 km"))
    }
}
