/*
 * Loads approval lists page by page and publishes them through mListDataLiveData for observers.
 * Each query method sends the current startTime, endTime and, in two cases, key to
 * ApproveRepository inside launch, with the loading UI shown around the call. It then passes the
 * page to dealDatas, which decides what page one shows. getTicket wraps the repository's ticket
 * flow and reports failure through _requestEvent.
 */
package com.telneria.module_approve.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.ext.Event
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_approve.repository.ApproveRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
class ApproveViewModel(val mApproveRepository: ApproveRepository): BaseViewModel() {
    var startTime: String? = null
    var endTime: String? = null
    var key: String? = null
    val mListDataLiveData: MutableLiveData<List<ApproveItemModel?>?> = MutableLiveData()
    val _requestEvent: MutableLiveData<Event<Boolean?>?> = MutableLiveData()

    /**
     * Unlike the other two queries, key is not sent here; the page size is fixed at 10.
     */
    fun queryWaitForApprovedList(page: Int) {
        launch({
            showLoadingUI(true)
            var result = mApproveRepository.queryWaitForApprovedList(
                page,
                10,
                startTime,
                endTime
            )
            dealDatas(result.data as List<ApproveItemModel>?, page)
            showLoadingUI(false)
        })
    }

    fun queryCcListByMe(page: Int) {
        launch({
            showLoadingUI(true)
            var result = mApproveRepository.queryCcListByMe(
                page,
                10,
                startTime,
                endTime,
                key
            )
            dealDatas(result.data as List<ApproveItemModel>?, page)
            showLoadingUI(false)
        })
    }

    fun queryApprovedList(page: Int) {
        launch({
            showLoadingUI(true)
            val result = mApproveRepository.queryApprovedList(
                page,
                10,
                startTime,
                endTime,
                key
            )
            dealDatas(result.data as List<ApproveItemModel>?, page)
            showLoadingUI(false)
        })
    }

    /**
     * Page 1 always sets a value: null or empty data becomes a one-item list holding a placeholder
     * with isEmpty set to true.
     */
    private fun dealDatas(data: List<ApproveItemModel?>?, page: Int) {
        if (page == 1) {
            var data1: List<ApproveItemModel?>? = null
            if (data.isNullOrEmpty()) {
                // First page without results: show a single placeholder item marked as empty
                var empty = Gson().fromJson(
                    "{\"taskId\":\"0\"}",
                    ApproveItemModel::class.java
                )
                empty.isEmpty = true
                data1 = listOf(empty)
            }else {
                data1 = data
            }
            mListDataLiveData.value = data1
        }else {
            data?.let {
                mListDataLiveData.value = it
            }
        }
    }

    fun getTicket(type: String): LiveData<HttpResponse<String?>?> {
        return flow {
            mApproveRepository.getTicketJson(type)
                .onStart { }
                .catch {
                    handleError(it)
                    _requestEvent.value = Event(false)
                }
                .onCompletion { }
                .collectLatest {
                    emit(it)
                }
        }
    }
}
