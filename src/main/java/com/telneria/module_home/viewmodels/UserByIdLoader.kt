package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 根据用户ID加载用户信息
 */
internal suspend fun HomeViewModel.loadUserById(
    scope: LiveDataScope<Any?>,  // 作用域，用于将结果发送到 LiveData
    userId: String  // 用户 ID
) {
    // 调用 Repository 获取用户信息，并通过流式操作进行处理
    homeRepository.getUserByUserId(userId)
        .onStart {
            // 当流启动时，更新 UI 状态为显示加载中
            showLoadingUI(true)
        }
        .catch {
            // 当流出现错误时，更新 UI 状态并处理错误
            showLoadingUI(false)  // 隐藏加载 UI
            // Only failures from upstream reach this catch, not those thrown by scope.emit in
            // collectLatest. The flow then completes normally, so onCompletion hides the loading
            // UI a second time.
            handleError(it)  // 处理错误
        }
        .onCompletion {
            // 当流完成时，更新 UI 状态为隐藏加载中
            showLoadingUI(false)
        }
        .collectLatest { response ->
            // 收集最新的响应结果，并将其中的用户数据通过作用域发送到 LiveData
            scope.emit(response.data)
        }
}
