/*
 * A view model for a demo login screen that exposes data-binding fields and loads a user through
 * the repository in several ways. getUserflow wraps the repository flow in a liveData builder and
 * shows loading UI while it runs. getUserflow2 repeats this inside a flow builder, without loading
 * UI. getUserlaunch relies on launch with an error callback. The three also store each result in
 * _login, so observers of login see the latest user.
 */
package com.telneria.xxp.demo

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.telneria.common.BaseApplication
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.handleException
import com.telneria.xxp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DemoViewModel constructor(private val demoRepository: DemoRepository) : BaseViewModel() {

    init {
        // The cast throws ClassCastException if the context is not an Application.
        initApplication(BaseApplication.context as Application)
    }

    // ObservableField相当于LiveData，但比LiveData好用
    // 往usernem中set数据就可以进行双向绑定
    // get()就可以获取usernem中数据
    // ObservableField必须是一个对应的类型
    // 如果是普通类型则使用 ObservableInt、ObservableBoolean这些对应的类型
    val username = ObservableField<String>("")
    val password = ObservableField<String>("")

    val close: ObservableField<Int> = ObservableField(R.mipmap.icon_gray_eye_close)

    /**
     * Only this class writes the mutable backing field; outside code reads it as the read-only
     * login.
     */
    private val _login = MutableLiveData<DataLogin>()
    val login: LiveData<DataLogin> = _login

    // 默认值为2,必须显式赋值
    val loginType = ObservableInt(2)

    var pSwitchEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getUserflow(name: String) = liveData<DataLogin> {
        demoRepository.getUser(name)
            .onStart {
                showLoadingUI(true)
            }
            .catch {
                // catch handles only exceptions thrown upstream of it, not ones thrown later
                // inside collectLatest.
                mStateLiveData.value = ErrorState(handleException(it))
                showToast("")
            }.onCompletion {
                // onCompletion runs on success, error or cancellation, so the loading indicator is
                // turned off in every case.
                showLoadingUI(false)
            }.collectLatest {
                //数据会发射到LiveData中
                emit(it)
                //数据暂存
                _login.value = it
            }
    }

    /**
     * The same pipeline as getUserflow, but errors only update mStateLiveData, with no loading UI
     * or toast.
     */
    fun getUserflow2(name: String) = flow<DataLogin> {
        demoRepository.getUser(name)
            .onStart {
            }
            .catch {
                mStateLiveData.value = ErrorState(handleException(it))
            }.onCompletion {
            }.collectLatest {
                //数据会发射到LiveData中
                emit(it)
                //数据暂存
                _login.value = it
            }
    }

    // 不够灵活，不能设置特定的onStart与onCompletion
    fun getUserlaunch(name: String) {
        launch(
            block = {
                _login.value = demoRepository.getUserlaunch(name)
            },
            onError = {
                showToast(it.message)
            }
        )
    }

    fun getUserEmit(name: String) = emit<DataLogin> {
        demoRepository.getUserEmit(name)
    }

}
