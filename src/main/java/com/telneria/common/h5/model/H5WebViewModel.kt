/*
 * Exposes ticket lookups and WeChat share recording as LiveData for an H5 web view, each built by
 * collecting a repository flow inside the `flow` builder available to this view model. Loading UI
 * turns on when a repository flow starts and off when it completes, and each result's data is
 * re-emitted to the returned LiveData.
 */
package com.telneria.common.h5.model

import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ArticleShareModel
import com.telneria.common.model.WxRecordRequestModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.share.ShareRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class H5WebViewModel(
    val ticketResitory: TicketResitory,
    private val shareRepository: ShareRepository
) : BaseViewModel() {

    /**
     * 获取ticket
     *
     * @param type sdkId
     * @return ticket
     */
    fun getTicket(type: Int): LiveData<String> {
        return flow {
            // Type 100 requests the approval ticket and passes the type itself; any other type
            // goes to the SDK ticket call.
            val ticketFlow = if (type == 100) {//100为公司审批
                ticketResitory.getApprovalH5Ticket(type)
            } else {
                ticketResitory.getTicketForSdk(type)
            }
            ticketFlow
                .onStart { showLoadingUI(true) }
                .onCompletion { showLoadingUI(false) }
                .collect {
                    // `it.data` is emitted unchecked, so observers receive whatever data each
                    // response carries.
                    this@flow.emit(it.data)
                }
        }
    }

    /**
     * 获取ticket
     *
     * @param type sdkId
     * @param json 请求参数
     * @return ticket
     */
    fun getTicket(type: Int, json: String): LiveData<String> {
        return flow {
            val ticketFlow = if (type == 100) {//100为公司审批
                ticketResitory.getApprovalH5Ticket(type)
            } else {
                // Non-approval types use the json request body instead of the type; for type 100
                // the json is ignored.
                ticketResitory.getTicketJson(json)
            }
            ticketFlow
                .onStart { showLoadingUI(true) }
                .onCompletion { showLoadingUI(false) }
                .collect {
                    this@flow.emit(it.data)
                }
        }
    }


    /**
     * web调用native记录分享
     *
     * @param wxRecordRequestModel 分享记录请求
     * @return 分享结果
     */
    fun shareWxRecord(
        wxRecordRequestModel: WxRecordRequestModel
    ): LiveData<ArticleShareModel> {
        return flow {
            shareRepository.shareWxRecord(wxRecordRequestModel)
                .onStart { showLoadingUI(true)}
                .catch { e -> handleError(e)}
                .onCompletion { showLoadingUI(false) }
                .collectLatest {
                    // A response with null data is dropped, so observers get no value for it.
                    it.data?.let {
                        this@flow.emit(it)
                    }
                }
        }
    }



}
