/*
 * Runs coroutine work for subclasses and reports its progress through one shared state stream,
 * mStateLiveData. Each of launch, emit and flow sets LoadState before its block runs and
 * SuccessState once the block returns. When the block throws an ordinary Exception, the state is
 * set to a message built by handleException, except for the TokenThrowable case in flow.
 * Cancellation is rethrown, so no state is posted for it. launch runs at once in viewModelScope,
 * while emit and flow return a LiveData whose block starts only when that LiveData gets an active
 * observer.
 */
package com.telneria.core.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telneria.core.network.TokenThrowable
import com.telneria.core.utils.LALog
import com.telneria.core.utils.handleException
import com.telneria.core.utils.listener.RecruitListenerUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * @function: ViewModel基类，提供一些基础功能和自定义规范
 */
open class BaseViewModel : ViewModel(),
    ViewModelLifecycle,
    ViewBehavior {

    /**
     * This is shared by every launch, emit and flow call, so overlapping calls interleave their
     * states and the last write wins. It is set with setValue, which must run on the main thread.
     */
    val mStateLiveData = MutableLiveData<StateActionEvent<*>>()//页面状态

    /**
     * Held weakly so this ViewModel does not keep the owner alive after its lifecycle ends.
     */
    private var lifcycleOwner: WeakReference<LifecycleOwner>? = null

    /**
     * 利用协程，简化操作
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,    //可挂起的方法体
        onError: (Throwable) -> Unit = {}            //异常处理
    ) {
        viewModelScope.launch {
            try {
                //出现错误时不进入成功分支
                mStateLiveData.value = LoadState
                block()
                // Reached only when the block returns normally, so SuccessState never follows an
                // ErrorState from the same call.
                mStateLiveData.value = SuccessState
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being reported as an
                // error.
                throw e
            } catch (e: Exception) {
                // The caller's handler runs before ErrorState is posted.
                onError(e)
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }

    fun <T> emit(
        block: suspend LiveDataScope<T>.() -> T            //可挂起的方法体
    ): LiveData<T> {
        // The block starts only once the returned LiveData has an active observer.
        return liveData<T> {
            try {
                mStateLiveData.value = LoadState
                // The block's return value is emitted once, and a throw skips both this emit and
                // SuccessState.
                emit(block())
                mStateLiveData.value = SuccessState
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                LALog.e("xx", "Exception $e")
                val msg = handleException(e)
                LALog.e("xx", "msg $msg")
                mStateLiveData.value = ErrorState(msg)

                // Called for every caught exception, whatever its message, before the message
                // checks below.
                RecruitListenerUtil.getInstance().connectListener?.onConnectError()
                // Both checks below match substrings of the same message, so a message containing
                // both phrases triggers onTokenError and onConnectTimeOut.
                if (msg.contains("token过期")) {
                    RecruitListenerUtil.getInstance().launchListener?.onTokenError(msg)
                }

                if (msg.contains("连接超时")) {
                    RecruitListenerUtil.getInstance().connectListener?.onConnectTimeOut(msg)
                }
            }
        }
    }

    /**
     * Unlike emit, the block returns nothing and may emit any number of values before SuccessState
     * is set.
     */
    fun <T> flow(block: suspend LiveDataScope<T>.() -> Unit ): LiveData<T> {
        return liveData<T> {
            try {
                mStateLiveData.value = LoadState
                block()
                mStateLiveData.value = SuccessState
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A TokenThrowable goes to tokenException, so no ErrorState is posted and the
                // state stays at LoadState.
                if (e is TokenThrowable) {//token过期
                    tokenException(handleException(e))
                } else {
                    mStateLiveData.value = ErrorState(handleException(e))
                }
            }
        }
    }

    /**
     * For errors a caller catches itself: it routes by type like flow but posts nothing to
     * mStateLiveData.
     */
    fun handleError(e: Throwable) {
        if (e is TokenThrowable) {//token过期
            tokenException(handleException(e) )
        } else {
            showToast(handleException(e))
        }
    }

    private fun tokenException(msg: String) {//token
    }

    override fun onCreate() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Replaced with the latest owner on each lifecycle event.
        lifcycleOwner = WeakReference(owner)
    }

    override fun showLoadingUI(isShow: Boolean) {

    }

    override fun showEmptyUI(isShow: Boolean) {

    }

    override fun showToast(msg: String?) {

    }

    override fun navigateTo(page: Any) {

    }

    override fun finishPage(arg: Any?) {

    }

    override fun backPress(arg: Any?) {

    }

}
