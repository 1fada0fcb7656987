/*
 * Runs BaseViewModel's emit, flow and launch on Robolectric's main looper, then reads
 * mStateLiveData. Each test passes a block that returns a value or throws. Idling the looper lets
 * the posted work finish before the state is read. A value ends in SuccessState, a failure in
 * ErrorState with its text, and a token failure in LoadState plus a restart_login event.
 */
package com.telneria.common.base.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.network.GxResponseThrowable
import com.telneria.common.network.TokenThrowable
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * How a screen's view model turns a server call's outcome into state: a result is emitted and the
 * state ends in success; a server or network failure ends in an error with its text; an expired
 * token asks for a new login instead of showing an error.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with a fresh view model
     * that all of its steps share.
     */
    private val viewModel = BaseViewModel()

    /**
     * Observes before idling, so no value the block emits during the idle is missed; the list
     * keeps every delivered value in order.
     */
    private fun <T> run(data: LiveData<T>): List<T> {
        val values = mutableListOf<T>()
        data.observeForever(Observer { values.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun aResultIsEmittedAndTheStateEndsInSuccess() {
        assertEquals(listOf("ticket"), run(viewModel.emit { "ticket" }))
        assertEquals(SuccessState, viewModel.mStateLiveData.value)
    }

    @Test
    fun failuresEndInAnErrorWithTheServerTextOrANetworkError() {
        run(viewModel.emit<String> { throw GxResponseThrowable("此手机账号未开通", 500) })
        assertEquals("此手机账号未开通", (viewModel.mStateLiveData.value as ErrorState).message)
        // The error left by the step above is overwritten, so the check reads the second failure's
        // text.
        run(viewModel.flow<String> { throw ConnectException() })
        assertEquals("网络错误", (viewModel.mStateLiveData.value as ErrorState).message)
    }

    @Test
    fun aLaunchWithoutAnErrorHandlerEndsInAnError() {
        viewModel.launch({ throw GxResponseThrowable("此手机账号未开通", 500) })
        // Nothing is observed here, so the looper is idled directly to let the launched block and
        // its state change run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("此手机账号未开通", (viewModel.mStateLiveData.value as ErrorState).message)
    }

    @Test
    fun anExpiredTokenAsksForANewLoginInsteadOfAnError() {
        val restarts = mutableListOf<Int>()
        LiveEventBus.get<Int>("restart_login").observeForever { restarts.add(it) }
        run(viewModel.emit<String> { throw TokenThrowable("expired", 10024) })
        assertEquals(listOf(0), restarts)
        assertTrue(viewModel.mStateLiveData.value is LoadState)
        // A token failure yields no message (null), while a connection failure maps to the generic
        // network text.
        assertNull(viewModel.handleErrorMsg(TokenThrowable("expired", 10025)))
        assertEquals("网络错误", viewModel.handleErrorMsg(ConnectException()))
    }
}
