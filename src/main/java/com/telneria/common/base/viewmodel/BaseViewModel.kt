/*
 * Base view model that runs coroutine or LiveData work while publishing load, success and error
 * states on mStateLiveData, and passes view commands such as loading, toast and navigation to the
 * LiveData held in UiLiveData. The launch, emit and flow helpers share one error path. A
 * TokenThrowable posts to the restart_login event bus channel, and a SingleSignOnThrowable opens a
 * confirm dialog that posts there on confirm. Cancellation is rethrown, and any other error
 * becomes an ErrorState. handleError and handleErrorMsg apply the same split to errors that
 * callers catch themselves. initApplication must run before application is read, or the lateinit
 * access throws.
 */
package com.telneria.common.base.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telneria.common.network.SingleSignOnThrowable
import com.telneria.core.base.viewmodel.ViewModelLifecycle
import com.telneria.common.network.TokenThrowable
import com.telneria.common.network.handleException
import com.telneria.common.utils.DialogUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  > ViewModel 主要用于关联 Activity 或者 Fragment 的查询，它拥有自及的生命周期，且生命周期会大于关联的 Activity 或者 Fragment。
当 Activity 销毁以后，它依然存活
 *  > Activity finish()后就会为每一个ViewModel回调clear()方法，清除它的缓存
 *  > 不要把任何视图或与上下文相关联的东西放在ViewModel中
 */
 open class BaseViewModel : ViewModel(), ViewModelLifecycle, ViewBehavior {

    //上下文
    lateinit var application: Application

    //绑定一个UI生命周期
    private var lifcycleOwner: WeakReference<LifecycleOwner>? = null

    /**
     * Each helper sets LoadState before its block, then SuccessState after it or ErrorState on a
     * general failure; token and single sign-on failures leave the value at LoadState.
     */
    val mStateLiveData = MutableLiveData<StateActionEvent>()

    /**
     * Holds the view-command LiveData that the ViewBehavior overrides below write to.
     */
    var _UiLiveData =  UiLiveData()

    fun initApplication(application: Application) {
        this.application = application
    }


    /**
     * Token errors go to the restart_login channel and single sign-on errors to the dialog;
     * anything else is mapped by handleException and shown through showToast, which may itself
     * redirect token-expiry text.
     */
    fun handleError(e: Throwable) {
        var error: String? = ""
        when (e) {
            is TokenThrowable -> {
                error = handleException(e)
                tokenException(error)
            }
            is SingleSignOnThrowable -> {
                singleSignOnException(e.message)
            }
            else -> {
                error = handleException(e)
                showToast(error)
            }
        }
    }

    /**
     * Same split as handleError, but a general error's mapped message is returned instead of
     * shown; null means the error was already handled by the login redirect or the dialog.
     */
    fun handleErrorMsg(e: Throwable) : String? {
        var error: String? = ""
        when (e) {
            is TokenThrowable -> {
                error = handleException(e)
                tokenException(error)
                return null
            }
            is SingleSignOnThrowable -> {
                singleSignOnException(e.message)
                return null
            }
            else -> {
                error = handleException(e)
            }
        }
        return error
    }

    /**
     * token 过期
     */
    private fun tokenException(msg: String?) {
        // Posts 0 on the restart_login channel for either message.
        if ("refreshToken过期" == msg) {
            LiveEventBus.get<Int>("restart_login").post(0)
        } else {
            LiveEventBus.get<Int>("restart_login").post(0)
        }
    }

    /**
     * 单点登录
     */
    private fun singleSignOnException(msg: String?) {
        // Falls back to a fixed relogin prompt when the exception has no message; confirming the
        // dialog posts 2 on restart_login.
        DialogUtil()
            .Builder()
            .showOKDialog(
                "", msg ?: "您的帐号已在其它地方登录，请重新登录！", "确定"
            )
            .callbackOnConfirm {
                LiveEventBus.get<Int>("restart_login").post(2)
            }
            .showDialog()
    }

    /**
     * Sentinel default that launch compares onError against by reference, to tell whether the
     * caller supplied its own handler.
     */
    private val noOnError: (Throwable) -> Unit = {}

    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = noOnError) {
        // viewModelScope is cancelled when the view model is cleared and runs on the main
        // dispatcher, so the direct value assignments below happen on the main thread.
        viewModelScope.launch {
            try {
                mStateLiveData.value = LoadState
                block()
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                showLoadingUI(false)
                // CancellationException is rethrown so cancellation still ends the coroutine
                // instead of being reported as an error; the loading view is hidden for every
                // caught exception first.
                when (e) {
                    is CancellationException -> throw e
                    is TokenThrowable -> {
                        tokenException(handleException(e))
                    }
                    is SingleSignOnThrowable -> {
                        singleSignOnException(e.message)
                    }
                    else -> {
                        // A custom handler replaces the ErrorState entirely; with the default, the
                        // mapped message goes to mStateLiveData.
                        if (onError !== noOnError) {
                            onError.invoke(e)
                        } else {
                            mStateLiveData.value = ErrorState(handleException(e))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a LiveData that runs block while it is observed and emits the result; the inner emit
     * call resolves to LiveDataScope.emit, the nearer receiver, not to this method. Unlike launch,
     * it does not hide the loading view on failure.
     */
    fun <T> emit(block: suspend LiveDataScope<T>.() -> T): LiveData<T> = liveData {
        try {
            mStateLiveData.value = LoadState
            emit(block())
            mStateLiveData.value = SuccessState
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> throw e
                is TokenThrowable -> {
                    tokenException(handleException(e))
                }
                is SingleSignOnThrowable -> {
                    singleSignOnException(e.message)
                }
                else -> {
                    mStateLiveData.value = ErrorState(handleException(e))
                }
            }
        }

    }

    /**
     * Works like emit, but blocks calls emit itself, so it can publish several values or none.
     */
    fun <T> flow(blocks: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData {
        try {
            mStateLiveData.value = LoadState
            blocks()
            mStateLiveData.value = SuccessState
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> throw e
                is TokenThrowable -> {
                    tokenException(handleException(e))
                }
                is SingleSignOnThrowable -> {
                    singleSignOnException(e.message)
                }
                else -> {
                    mStateLiveData.value = ErrorState(handleException(e))
                }
            }
        }
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Keeps only a weak reference to the latest owner seen on any event, so the UI is not held
        // past its lifetime.
        lifcycleOwner = WeakReference(owner)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {

    }

    override fun onPause() {
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun showLoadingUI(isShow: Boolean) {
        // Assigning value directly requires the main thread.
        _UiLiveData.get_loadingEvent().value = isShow
    }

    override fun showEmptyUI(isShow: Boolean) {
        _UiLiveData.get_emptyPageEvent().value = isShow
    }

    override fun showToast(msg: String?) {
        // The two token-expiry messages trigger the login redirect instead of a toast.
        if ("refreshToken过期" == msg || "token过期" == msg) {
            tokenException(msg)
        } else {
            _UiLiveData.get_toastEvent().value = msg
        }
    }

    override fun navigateTo(page: Any) {
        _UiLiveData.get_pageNavigationEvent().value = page
    }

    override fun backPress(arg: Any?) {
        _UiLiveData.get_backPressEvent().value = arg
    }

    override fun finishPage(arg: Any?) {
        _UiLiveData.get_finishPageEvent().value = arg
    }

    override fun requestError(msg: String?) {
        _UiLiveData.get_errorEvent().value = msg
    }


}
