/*
 * Drives a trip through the GwycHttpUtils calls the navigation screens use, against the test
 * backend. The trip is begun, then a second begin is refused, it is paused, a second pause is
 * refused, and it is resumed under the same route with a new leg. It is then ended, and a second
 * end is refused. A second test picks a company car for the driver and shows that a car of another
 * company is refused. Every helper blocks on its answer, so each step sees the backend state the
 * previous one left.
 */
package com.telneria.gwyc.sdk.utils

import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycBackend.Answer
import com.telneria.gwyc.sdk.entity.DataNaviBegin
import com.telneria.gwyc.sdk.entity.DataNaviEnd
import com.telneria.gwyc.sdk.entity.DataSuspenRoute
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Driving a trip: it is begun, paused, resumed and ended through the calls the navigation screens
 * make, and the server keeps it; one driver has one running trip at a time.
 */
@RunWith(RobolectricTestRunner::class)
class GwycHttpUtilsTripTest {

    private val http = GwycHttpUtils.getInstance()

    @Before
    fun setUp() {
        // Reads GwycBackend.backend before any request; the first test has no sign-in rule or
        // login of its own.
        GwycBackend.backend
    }

    private fun begin(employee: String, returnRunning: String?): Answer<DataNaviBegin.DataBean> {
        val params = HashMap<String, Any>()
        params["employeeId"] = employee
        params["companyId"] = "c1"
        // Without returnRunningRouteFlag, beginning while a trip is open gives no data. With "1",
        // the open trip comes back as a new leg.
        if (returnRunning != null) params["returnRunningRouteFlag"] = returnRunning
        params["expectEndAddressList"] = listOf(mapOf("address" to "人民广场", "local" to "121.47,31.23"))
        return Answer<DataNaviBegin.DataBean>().also { http.beginRoute(params, it) }.await()
    }

    @Test
    fun tripIsBegunPausedResumedAndEnded() {
        val begun = begin("trip-driver", null).data!!
        // A second begin without the flag while the first trip is open returns no data, since a
        // driver has one running trip at a time.
        assertNull(begin("trip-driver", null).data)

        val paused = Answer<DataSuspenRoute.DataBean>().also {
            http.suspendRoute(begun.routeId, "静安寺", "121.44,31.22", it)
        }.await()
        assertNotNull(paused.data)
        // Pausing a trip that is already paused fails.
        assertNotNull(Answer<DataSuspenRoute.DataBean>().also {
            http.suspendRoute(begun.routeId, "静安寺", "121.44,31.22", it)
        }.await().failure)

        val resumed = begin("trip-driver", "1").data!!
        assertEquals(begun.routeId, resumed.routeId)
        // The resumed leg's id is routeId + "-2", the trip's second leg.
        assertEquals(begun.routeId + "-2", resumed.routeSubId)

        val end = HashMap<String, Any>()
        end["routeId"] = begun.routeId
        end["endAddress"] = "人民广场"
        end["endLocal"] = "121.47,31.23"
        assertNotNull(Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await().data)
        // Ending a trip that has already ended fails.
        assertNotNull(Answer<DataNaviEnd.DataBean>().also { http.endRouteAndGetDetail(end, it) }.await().failure)
    }

    @Test
    fun driverPicksOneOfTheCompanysCars() {
        assertEquals("ok", GwycBackend.login(RuntimeEnvironment.getApplication(), "13800000001"))
        fun companies() = Answer<List<CompanyCarNumBean.CompanyData>>().also { http.getHaveCarCompanyData(it) }.await().data!!
        val north = companies().first { it.companyId == "c1" }
        val harbor = companies().first { it.companyId == "c2" }
        // Another car than the one driven now (the car home picks the first when none is).
        val car = north.carList.first { it.carNumber != north.carNumber }
        assertTrue(Answer<Boolean>().also { http.setDriveCarInfo(north.staffId, car.id, it) }.await().data!!)
        // A car of company c2 cannot be set under the c1 staff id; the answer is false rather than
        // a failure.
        assertFalse(Answer<Boolean>().also { http.setDriveCarInfo(north.staffId, harbor.carList[0].id, it) }.await().data!!)
        // Fetching the companies again shows the chosen car has become c1's current car number.
        assertEquals(car.carNumber, companies().first { it.companyId == "c1" }.carNumber)
    }
}
