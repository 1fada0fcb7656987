/*
 * Supplies startup data to the UI as LiveData: the user's bottom-bar functions, a refreshed token,
 * and a combined result of both requests. Each method collects a repository Flow inside a flow
 * builder and emits results from it. Failures are sent to requestError, or become an emitted false
 * in the combined request. The combined request writes the new tokens to shared preferences and
 * replaces the stored bottom tabs.
 */
package com.telneria.common.public_business

import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.export.common.TokenModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.zip
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class InitViewModel(private val initRepository: InitRepository) : BaseViewModel() {
    /**
     * Starts true; only the two single requests set it to false, on a token result or on either
     * one failing.
     */
    var isStart = true

    fun deleteBottomTab() {
        initRepository.deleteBottomTab()
    }

    fun saveBottomTab(bottomList: List<BottomViewData>) {
        initRepository.saveBottomTab(bottomList)

    }

    fun getRecentFunctions(): LiveData<List<BottomViewData>> = flow {
        initRepository.getUserBottomFunction().asFlow()
                .catch {
                    isStart = false
                    requestError(it.message)
                }.onCompletion { showLoadingUI(false) }
                .map { it -> BottomViewData(it.name, it.id.toString(), it.icon, 0, 0, false, it.id != 122 && it.id != 123 && it.id != 124, it) }.toList().apply {
                    // catch sits above map, so after an upstream error toList still finishes and
                    // emits whatever was mapped before it, possibly an empty list.
                    emit(this)
                }
    }

    fun getRefreshToken(): LiveData<HttpResponse<TokenModel>> = flow {
        initRepository.getRefreshToken()
                .catch { e ->
                    isStart = false
                    requestError(e.message)
                }.onCompletion { showLoadingUI(false) }
                .collectLatest {
                    isStart = false
                    emit(it)
                }
    }

    fun getMergeRequest(): LiveData<Boolean> = flow {
        // zip pairs the n-th functions response with the n-th token response and stops when either
        // flow ends.
        initRepository.getUserBottomFunctions()
                .zip(initRepository.getRefreshToken())
                { functions, refreshToken ->
                    if (refreshToken.status == 200) {
                        Success(refreshToken.data.run {
                            Logger.d("InitViewModel", "获取refreshToken数据成功：-->${refreshToken.data}")
                            SPreference.preference.edit()
                                    .putString("info_user_token", this.token)
                                    .putString("info_user_refresh_token", this.refreshToken)
                                    .apply()
                        })
                    } else {
                        OtherWise
                    }.let {
                        if (functions.status == 200) {
                            Logger.d("获取functions数据成功：-->${functions.data}")

                            // Stored tabs are replaced only when the data is non-null and
                            // non-empty. Deleting first means no old tab outlives the new list.
                            Success(functions.data?.takeIf { it.isNotEmpty() }?.let {
                                it.map { it -> BottomViewData(it.name, it.id.toString(), it.icon, 0, 0, false, it.id != 122 && it.id != 123 && it.id != 124, it) }.takeIf { it.isNotEmpty() }?.let { list ->
                                    Logger.d("操作数据库成功：token-->$list")
                                    deleteBottomTab()
                                    saveBottomTab(list)
                                }
                            })
                        } else {
                            OtherWise
                        }
                    }
                    true
                }.flowOn(Dispatchers.IO).catch { e ->
                    LogUtil.i("InitViewModel", "请求网络异常：-->$e")
                    emit(false)
                }.collectLatest {
                    emit(it)
                }
    }
}
