/*
 * Records trips through GwycHttpUtils' begin and end route calls, then opens the ranking screen
 * the way ActivityLauncher does from the home and reads the rows its RecyclerView has laid out.
 * Signed in as 13800000002, two c2 drivers go 0.10 and 0.02 degrees of longitude east, and a c1
 * driver a full degree. The screen must list only two rows, 张三 before 李四 with more kilometres, so
 * the longest trip, in c1, is left out. A click on 张三's like area must change his count by exactly
 * one, up or down.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Mileage ranking, on the ranking screen the home's ranking card opens: the drivers of the login
 * company are listed by the kilometres of this week's ended trips, and a like is counted on the
 * liked entry (or withdrawn, when the user had liked it before).
 */
@RunWith(RobolectricTestRunner::class)
class RouteRankingActivityTest {

    /**
     * Each test runs under this rule, built with the user's phone number.
     */
    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    /**
     * The routeId that beginRoute returns is passed to endRouteAndGetDetail; a trip counts as
     * ended only when the end call returns data.
     */
    private fun drive(employee: String, company: String, from: String, to: String) {
        val http = GwycHttpUtils.getInstance()
        val begin = hashMapOf<String, Any>("employeeId" to employee, "companyId" to company, "startLocal" to from, "returnRunningRouteFlag" to "1")
        val trip = GwycSync.answer<DataNaviBegin.DataBean> { http.beginRoute(begin, it) }.data!!
        val end = hashMapOf<String, Any>("routeId" to trip.routeId, "endAddress" to "终点", "endLocal" to to)
        assertNotNull(GwycSync.answer<DataNaviEnd.DataBean> { http.endRouteAndGetDetail(end, it) }.data)
    }

    /** The ranking rows shown (below the screen's own header row): name, kilometres and likes. */
    private fun rows(list: RecyclerView): List<Triple<String, String, String>> =
        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.ll_praise) != null && list.getChildAdapterPosition(it) > 0 }
            .map {
                // Only rows that are laid out are read, and texts are taken as shown, so mileage
                // keeps its km suffix.
                Triple(it.findViewById<TextView>(R.id.tv_name).text.toString(), it.findViewById<TextView>(R.id.tv_mileage).text.toString(),
                    it.findViewById<TextView>(R.id.tv_praise_num).text.toString())
            }

    @Test
    fun driversAreRankedByTheWeeksKilometresAndLiked() {
        drive("s1000-c2", "c2", "31.20,121.40", "31.20,121.50")
        drive("s1001-c2", "c2", "31.20,121.40", "31.20,121.42")
        drive("s1000-c1", "c1", "31.20,121.40", "31.20,122.40")

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewRouteRankingActivity(home, null)
        val screen = Robolectric.buildActivity(RouteRankingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until exactly the two c2 drivers are shown.
        val ranked = waitFor { rows(list).takeIf { it.size == 2 } }!!
        assertEquals(listOf("张三", "李四"), ranked.map { it.first })
        // Strips the km suffix, so the two distances compare as numbers.
        assertTrue(ranked[0].second.removeSuffix("km").toDouble() > ranked[1].second.removeSuffix("km").toDouble())
        // 张三's count before the click.
        val likes = ranked[0].third.toInt()

        (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildAdapterPosition(it) > 0 && it.findViewById<TextView>(R.id.tv_name)?.text.toString() == "张三" }
            .findViewById<View>(R.id.ll_praise).performClick()
        // Waits until the count differs from the one before the click.
        val after = waitFor { rows(list).first { it.first == "张三" }.third.toInt().takeIf { it != likes } }!!
        // One either way, because a like may be added or withdrawn.
        assertEquals(1, Math.abs(after - likes))
    }
}
