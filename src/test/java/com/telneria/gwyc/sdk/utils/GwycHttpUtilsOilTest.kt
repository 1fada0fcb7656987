package com.telneria.gwyc.sdk.utils

import com.telneria.gwyc.sdk.GwycBackend.Answer
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Refuelling: the cooperating stations near the driver, within the chosen distance, nearest or
 * cheapest first, as the home screen and the station list ask for them.
 */
@RunWith(RobolectricTestRunner::class)
class GwycHttpUtilsOilTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    private fun stations(sort: String, km: String): List<CooperationOilBean> =
        Answer<List<CooperationOilBean>>().also {
            GwycHttpUtils.getInstance().getOilListData("121.4737,31.2304", sort, km, "92#", 1, "10", it)
        }.await().data!!

    @Test
    fun stationsWithinReachNearestOrCheapestFirst() {
        assertEquals(listOf("st1", "st2"), stations("2", "6").map { it.id })
        assertEquals("0", stations("2", "6")[0].distance)
        assertEquals(listOf("st3", "st2", "st1"), stations("1", "60").map { it.id })
        assertEquals("95#", Answer<List<CooperationOilBean>>().also { GwycHttpUtils.getInstance().getOilListData("121.4737,31.2304", "2", "6", "95#", 1, "10", it) }.await().data!![0].price[0].oilQuality)
    }
}
