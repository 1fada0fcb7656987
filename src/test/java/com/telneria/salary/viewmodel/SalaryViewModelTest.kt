package com.telneria.salary.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.telneria.salary.model.PayslipInfoRequest
import com.telneria.salary.model.SignRequest
import com.telneria.xxp.BackendTestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/**
 * Salary job "salary slips and signing them", through the view model that the app's Koin gives
 * (hrmSalaryModule): a viewed slip is not signed without an uploaded signature.
 */
class SalaryViewModelTest : BackendTestHost() {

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
    fun aViewedSlipIsNotSignedWithoutASignature() {
        val viewModel = KoinJavaComponent.get(SalaryViewModel::class.java)
        viewModel.viewPayslip(PayslipInfoRequest("S1")).await()
        val refused = viewModel.signName(SignRequest("S1", "")).await()
        assertEquals(400, refused.code)
    }
}
