/*
 * Backs a floating H5 web page: it maps a business type to the floating icon, and fetches tickets
 * and share records from the two repositories. Each request runs inside a flow block that emits
 * only each result's data and returns LiveData. The loading UI is shown when a request starts and
 * hidden when it completes. callBackFinish must set the page callback first, or finishActivity
 * does nothing.
 */
package com.telneria.common.utils.floatwin

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import com.telneria.common.R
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

class FloatH5WebViewModel (
    private val ticketResitory: TicketResitory,
    private val shareRepository: ShareRepository
    ):BaseViewModel() {

    var fragmentTag = ""

    //做页面回调
    var callback:((String) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only the latest one receives finishActivity results.
     */
    fun callBackFinish(callback:(String) -> Unit){
        this.callback = callback
    }

    /**
     * A null tag or an unset callback makes this a no-op; otherwise the tag passes through
     * getUrlForTag first.
     */
    fun finishActivity(stringTag: String?){
        stringTag?.let {
            callback?.invoke(it.getUrlForTag())
        }
    }

    /**
     * 根据不同的应用类型获取悬浮时图标
     */
    fun getDrawableToFloat(resources: Resources, businessType: Int): Drawable {
        // Business types without their own icon, such as 7, fall back to the default drawable.
        val id = when (businessType) {
            5 -> R.drawable.business_type_5
            12 -> R.drawable.business_type_12
            9 ->  R.drawable.business_type_9
            14 ->  R.drawable.business_type_14
            10 ->  R.drawable.business_type_10
            else  -> R.drawable.business_type_default//默认图片
        }
        return resources.getDrawable(id, null)
    }

    /**
     * Only type 100 requests the approval H5 ticket; any other type, such as 5, uses
     * getTicketForSdk. Errors go to handleError, and nothing is emitted for them.
     */
    fun getTicket(type: Int): LiveData<String> = flow {
        (if (type == 100) ticketResitory.getApprovalH5Ticket(type) else ticketResitory.getTicketForSdk(type))
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .catch { handleError(it) }
            .collect { result ->
                emit(result.data)
            }
    }

    /**
     * Same pipeline as getTicket(type), but it uses the SDK ticket even for type 100.
     */
    fun getTickets(type: Int): LiveData<String> = flow {
        ticketResitory.getTicketForSdk(type)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .catch { handleError(it) }
            .collect { result ->
                emit(result.data)
            }
    }

    /**
     * For type 100 the json argument is ignored; other types send json to getTicketJson.
     */
    fun getTicket(type: Int, json: String): LiveData<String> = flow {
        (if (type == 100) ticketResitory.getApprovalH5Ticket(type) else ticketResitory.getTicketJson(json))
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .collect { result ->
                emit(result.data)
            }
    }

    fun shareWxRecord(wxRecordRequestModel: WxRecordRequestModel):LiveData<ArticleShareModel> {
        return flow {
            shareRepository.shareWxRecord(wxRecordRequestModel)
                .onStart { showLoadingUI(true) }
                .catch { handleError(it) }
                .onCompletion { showLoadingUI(false) }
                .collectLatest {
                    // Records whose data is null are dropped.
                    it.data?.let { data -> emit(data) } }
        }
    }

}
