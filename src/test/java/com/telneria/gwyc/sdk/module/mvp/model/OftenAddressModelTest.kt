/*
 * Saves a home address and one common place through GwycHttpUtils, reads them back through
 * OftenAddressModel, then deletes the common place. It checks that home is still there afterwards
 * and that a second delete of the same id is not a success. setUp logs the staff member in before
 * each test, so the http saves and the model's list and delete requests all run as that user.
 */
package com.telneria.gwyc.sdk.module.mvp.model

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycBackend.Answer
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean
import com.telneria.gwyc.sdk.utils.GwycHttpUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Addresses: home and a common place are saved for the logged-in staff member, listed, and a
 * deleted common place is gone while home stays.
 */
@RunWith(RobolectricTestRunner::class)
class OftenAddressModelTest {

    private val model = OftenAddressModel()

    @Before
    fun setUp() {
        // The login must answer "ok" here, so a failed login stops the test in setUp instead of
        // showing up later as a wrong list.
        assertEquals("ok", GwycBackend.login(RuntimeEnvironment.getApplication(), "13800000002"))
    }

    private fun body(vararg pairs: Pair<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mapOf(*pairs)))

    /**
     * Lists the saved addresses for company c2 and employee s1001-c2 and blocks on the first
     * emission, so each check after it sees what the server holds at that moment.
     */
    private fun list(): OftenAddressBean = model.getOftenAddressData(body("companyId" to "c2", "employeeId" to "s1001-c2")).blockingFirst().data

    @Test
    fun homeAndCommonPlacesAreKeptAndDeleted() {
        val http = GwycHttpUtils.getInstance()
        Answer<OftenAddressBean>().also {
            // Only the home arguments are given: a name, coordinates as "longitude,latitude" and a
            // poi id. Every common-place argument is null.
            http.updateOftenAddressData(null, "家", "121.40,31.20", null, null, null, "poiHome", null, null, null, null, it)
        }.await()
        Answer<OftenAddressBean>().also {
            // The second save fills only the common-place arguments, with status "1", and leaves
            // the home ones null.
            http.updateOftenAddressData(null, null, null, null, null, null, null, "1", "健身房", "121.41,31.21", "poiGym", it)
        }.await()

        val saved = list()
        assertEquals("家", saved.addressHome)
        assertEquals(listOf("健身房"), saved.changYongList.map { it.place })

        val gym = saved.changYongList[0]
        // The delete sends empty company and home fields next to the common place's id; the next
        // list must still show home.
        model.deleteOftenAddressData(body("id" to gym.id, "addressCompany" to "", "addressHome" to "", "addressStatus" to "1")).blockingFirst()
        val after = list()
        assertEquals("家", after.addressHome)
        assertEquals(0, after.changYongList.size)
        // Deleting the same id again must not report success.
        assertFalse(model.deleteOftenAddressData(body("id" to gym.id, "addressStatus" to "1")).blockingFirst().isSucc)
    }
}
