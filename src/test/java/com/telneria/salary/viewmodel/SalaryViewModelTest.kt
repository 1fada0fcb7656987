package com.telneria.salary.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.telneria.salary.api.SalaryApi
import com.telneria.salary.model.PayslipInfoRequest
import com.telneria.salary.model.PaySlipsRequest
import com.telneria.salary.model.SignRequest
import com.telneria.salary.repository.SalaryRepository
import com.telneria.social.SocialDomain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Salary job "salary slips and signing them": the slips of the year are listed by month, and a
 * viewed slip is not signed without an uploaded signature. The Retrofit is built here because
 * HrmRetrofitUtils is not in the build yet; it uses the social base URL as the program does.
 */
@RunWith(RobolectricTestRunner::class)
class SalaryViewModelTest {

    private lateinit var backend: Backend
    private lateinit var viewModel: SalaryViewModel

    @Before
    fun setUp() {
        backend = Backend.start()
        SocialDomain.setDomain("Develop")
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(SocialDomain.BASE_URL!!)
            .build()
            .create(SalaryApi::class.java)
        viewModel = SalaryViewModel(SalaryRepository(api))
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value ?: throw AssertionError("no answer")
    }

    @Test
    fun listsPayslipsAndRefusesSigningWithoutSignature() {
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
        val list = viewModel.queryMyPaySlips(PaySlipsRequest("0", "", year, "E001", "C001")).await()
        assertEquals(200, list.code)
        assertEquals(3, list.data.myPaySlipVOS.sumOf { it.myPaySlips.size })
        val slip = list.data.myPaySlipVOS[0].myPaySlips[0]

        viewModel.viewPayslip(PayslipInfoRequest(slip.id)).await()
        val refused = viewModel.signName(SignRequest(slip.id, "")).await()
        assertEquals(400, refused.code)
    }
}
