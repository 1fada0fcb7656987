/*
 * Holds the state of an approval list screen: navigation entries, a date range and keyword filter,
 * and the batch-edit and select-all flags. Each request runs through the base class's launch
 * helper, and the date and keyword fields are read when a request starts, so they must be set
 * beforehand. The navigation fetch refills mNavList, and getDatas queries three lists to choose
 * which tab to open.
 */
package com.telneria.module_approve.viewmodle

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.ext.Event
import com.telneria.module_approve.model.ApproveNavModel
import com.telneria.module_approve.repository.ApproveRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class ApproveListViewModel(val mApproveRepository: ApproveRepository) : BaseViewModel() {
    val mNavList = ObservableArrayList<ApproveNavModel>() // 导航Model
    var startTime: String? = null       // 开始时间
    var endTime: String? = null         // 结束时间
    var key: String? = null             // 搜索关键字
    val batchEditState = MutableLiveData<Boolean>(false)        // 批量编辑

    val allSelectState = MutableLiveData<Boolean>(false)        // 全选

    /**
     * Carries a tab index: 0 for the waiting list, 1 for myApprove (also the fallback when
     * everything is empty or a request fails), 2 for the cc list.
     */
    val _getDataResult = MutableLiveData<Event<Int>>() // 数据请求的结果状态

    /**
     * Adding data only reloads the navigation entries.
     */
    fun addData() {
        jumpApprovalH5()
    }

    fun batchEdit() {
        // The non-null assertion relies on the initial false; setting the value to null elsewhere
        // would make this throw.
        batchEditState.value = !batchEditState.value!!
    }

    // 获取审批导航列表
    fun jumpApprovalH5() {
        launch({
            mApproveRepository.jumpApprovalH5().let {
                // An empty response leaves the previous entries in place rather than clearing
                // them.
                if (it.data.isNotEmpty()) {
                    mNavList.clear()
                    Success(mNavList.addAll(it.data))
                } else {
                    OtherWise
                }
            }
        })
    }

    fun getDatas() {
        launch({
            // The three requests run one after another, each for page 1 with 10 items, and only
            // whether each result is empty is used; the waiting query takes no keyword.
            val waitApproveData = mApproveRepository.queryWaitForApprovedList(1, 10, startTime, endTime)
            val approvedData = mApproveRepository.queryApprovedList(1, 10, startTime, endTime, key)
            val ccListData = mApproveRepository.queryCcListByMe(1, 10, startTime, endTime, key)
            // For example, with no waiting or approved items but three cc items, the result is
            // Event(2).
            if (waitApproveData.data.isEmpty()) {
                // myApprove Tab
                if (approvedData.data.isNotEmpty()){
                    _getDataResult.value = Event(1)
                }else if (ccListData.data.isNotEmpty()){
                    _getDataResult.value = Event(2)
                }else{
                    //都为空默认选中myApprove
                    _getDataResult.value = Event(1)
                }
            } else {
                // wait
                _getDataResult.value = Event(0)
            }
        },{
            //请求失败默认选中myApprove
            _getDataResult.value = Event(1)
        })
    }

    //待处理列表
    fun queryWaitForApprovedList() {
        launch({
            showLoadingUI(true)
            mApproveRepository.queryWaitForApprovedList(1, 10, startTime, endTime).let {


            }
        })
    }

    //抄送我列表
    fun queryCcListByMe() {
        launch({
            showLoadingUI(true)
            mApproveRepository.queryCcListByMe(1, 10, startTime, endTime, key).let {


            }
        })
    }

    //我已处理列表
    fun queryApprovedList() {
        launch({
            showLoadingUI(true)
            mApproveRepository.queryApprovedList(1, 10, startTime, endTime, key).let {


            }
        })
    }

    /**
     * Set to false when the ticket flow fails.
     */
    val _requestEvent = MutableLiveData<Event<Boolean>>() // 请求的结果状态


    fun getTicket(type: String): LiveData<HttpResponse<String>> {
        return flow {
            mApproveRepository.getTicketJson(type)
                .onStart {
                }
                .catch {
                    handleError(it)
                    _requestEvent.value = Event(false)
                }
                .onCompletion {
                }
                .collectLatest {
                    emit(it)

                }
        }
    }
}
