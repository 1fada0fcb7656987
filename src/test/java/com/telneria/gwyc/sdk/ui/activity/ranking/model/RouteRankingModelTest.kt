/*
 * Checks the same trips and ranking through RouteRankingModel, without the screen: it logs in
 * through GwycBackend.login, records three trips, then calls the ranking and like methods. await
 * turns a callback call into a return value by idling the main looper every 10 ms until onSuccess
 * sets the answer or ten seconds pass; onFailed fails the test. The ranking must hold the two c2
 * drivers in kilometre order, with the user's own entry second. After a WEEK like for s1000-c2,
 * the first record's like count and isLike are both 1.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model

import android.os.Looper
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycBackend.Answer
import com.telneria.gwyc.sdk.entity.BaseResult
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean
import com.telneria.gwyc.sdk.net.ResultExceptionUtils
import com.telneria.gwyc.sdk.net.RxCallBack
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Mileage ranking: the drivers of the login company are ranked by the kilometres of this week's
 * ended trips, the user's own entry is marked, and a like is counted on the liked entry.
 */
@RunWith(RobolectricTestRunner::class)
class RouteRankingModelTest {

    /**
     * The callback may land on the main looper, so the loop below keeps idling it.
     */
    private fun <T> await(call: (RxCallBack<T>) -> Unit): T {
        var answer: T? = null
        call(object : RxCallBack<T>() {
            override fun onSuccess(t: T) {
                answer = t
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                // Thrown inside the callback, so it surfaces while the looper is idled below.
                throw AssertionError(e.message)
            }
        })
        // Gives up after ten seconds; the !! at the return then fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer!!
    }

    private fun drive(employee: String, company: String, from: String, to: String) {
        val http = GwycHttpUtils.getInstance()
        val begin = HashMap<String, Any>()
        begin["employeeId"] = employee
        begin["companyId"] = company
        begin["startLocal"] = from
        begin["returnRunningRouteFlag"] = "1"
        // Begin and end are chained as in the screen test: beginRoute's routeId goes into the end
        // call.
        val trip = Answer<DataNaviBegin.DataBean>().also { http.beginRoute(begin, it) }.await().data!!
        val end = HashMap<String, Any>()
        end["routeId"] = trip.routeId
        end["endAddress"] = "终点"
        end["endLocal"] = to
        assertNotNull(Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await().data)
    }

    @Test
    fun driversAreRankedByTheWeeksKilometresAndLiked() {
        // Login must answer "ok" before any trip or ranking call.
        assertEquals("ok", GwycBackend.login(RuntimeEnvironment.getApplication(), "13800000002"))
        drive("s1000-c2", "c2", "31.20,121.40", "31.20,121.50")
        drive("s1001-c2", "c2", "31.20,121.40", "31.20,121.42")
        drive("s1000-c1", "c1", "31.20,121.40", "31.20,122.40")
        val model = RouteRankingModel()

        // Page "1" of size "10", with null as the first argument.
        val ranking = await<RouteRankingBean> { model.getRouteRanking(null, "1", "10", it) }.data.records
        // Only the c2 drivers are ranked, longest week first; the c1 trip is left out although it
        // is longest.
        assertEquals(listOf("s1000-c2", "s1001-c2"), ranking.map { it.id })
        // The user is the second driver, so only that entry is marked as mine.
        assertEquals(listOf(false, true), ranking.map { it.isMine })
        assertTrue(ranking[0].mileage.toDouble() > ranking[1].mileage.toDouble())

        // A like of s1000-c2 for the WEEK period.
        assertTrue(await<BaseResult> { model.toPraiseUser("WEEK", "s1000-c2", "1", it) }.isSucc)
        val liked = await<RouteRankingBean> { model.getRouteRanking(null, "1", "10", it) }.data.records[0]
        // Read again from a fresh ranking call: the like counts once and is marked as the user's.
        assertEquals(1, liked.likeCount)
        assertEquals(1, liked.isLike)
    }
}
