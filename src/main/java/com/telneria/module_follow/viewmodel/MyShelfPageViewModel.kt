/*
 * Bridges follow and share repository requests to LiveData for a user shelf page: user config,
 * statistics, friend dynamics, follow toggling, share history and dynamic deletion. Each request
 * method runs a repository flow inside the flow builder, which returns LiveData, and passes every
 * collected value to emit. Failures are caught upstream of collection: most go to handleError,
 * while the friend-dynamic request sets an ErrorState on mStateLiveData. The lists and userconfig
 * hold page state for observers and bindings; no method below writes to them.
 */
package com.telneria.module_follow.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.model.ShareHistoryPageDataModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleException
import com.telneria.common.share.ShareRepository
import com.telneria.module_follow.model.DataItemModel
import com.telneria.module_follow.model.DynamicPageData
import com.telneria.module_follow.model.UserConfigModel
import com.telneria.module_follow.model.WorkItemModel
import com.telneria.module_follow.repository.FollowRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Follow, statistics and deletion calls go to repository; only share history uses shareRepository.
 */
class MyShelfPageViewModel(internal val repository: FollowRepository,
                           internal val shareRepository: ShareRepository) : BaseViewModel() {
    var isMyShelfPage = true
    var userId: String? = null
    val userconfig = MutableLiveData<UserConfigModel>()
    /**
     * ObservableArrayList notifies bound observers on each add or remove.
     */
    val mDynamicList = ObservableArrayList<DataItemModel>()
    /**
     * Typed as Any, so one list can mix item kinds.
     */
    val mWorkList = ObservableArrayList<Any>()

    fun getUserByUserId(userId: String): LiveData<HttpResponse<UserConfigModel>> {
        // The view model is passed explicitly because plain this inside the builder block can
        // refer to the block's receiver.
        return flow { collectUserConfig(this@MyShelfPageViewModel, userId) }
    }

    fun getStatisticsSelfInfo(): LiveData<HttpResponse<WorkItemModel>> {
        return flow {
            repository.getStatisticsSelfInfo()
                    .catch { e -> handleError(e) }
                    .collectLatest { emit(it) }
        }
    }

    fun getStatisticsInfo(targetUserId: String): LiveData<HttpResponse<WorkItemModel>> {
        return flow {
            repository.getStatisticsInfo(targetUserId)
                    .catch { e -> handleError(e) }
                    .collectLatest { emit(it) }
        }
    }

    fun getFriendDynamic(isMyShelfPage: Boolean, targetOpenId: String?, pageNum: Int, pageSize: Int): LiveData<List<DynamicPageData>> {
        return flow {
            // A null targetOpenId is sent as an empty string, and a response with no data or
            // pageData becomes an empty list.
            repository.getFriendDynamic(isMyShelfPage, targetOpenId ?: "", pageNum, pageSize)
                    .onStart { }
                    .catch { e -> mStateLiveData.value = ErrorState(handleException(e)) }
                    .onCompletion { }
                    .collectLatest { emit(it.data?.pageData ?: emptyList()) }
        }
    }

    fun sendAddAndCancelFollow(followStatus: Int, followedId: String): LiveData<HttpResponse<String>> {
        return flow {
            repository.sendAddAndCancelFollow(followStatus, followedId)
                    .catch { e -> handleError(e) }
                    .collectLatest { emit(it) }
        }
    }

    fun getShareList(page: Int, pageSize: Int, userId: String): LiveData<List<ShareHistoryPageDataModel>> {
        return flow {
            shareRepository.shareHistory(page, pageSize, userId)
                    .catch { e -> handleError(e) }
                    .collectLatest { emit(it.data?.pageData ?: emptyList()) }
        }
    }

    fun addData() {
    }

    fun deleteDynamic(id: String): LiveData<HttpResponse<String>> {
        return flow {
            repository.deleteDynamic(id)
                    .onStart { showLoadingUI(true) }
                    .catch { e -> handleError(e) }
                    .onCompletion { showLoadingUI(false) }
                    .collectLatest { emit(it) }
        }
    }

}
