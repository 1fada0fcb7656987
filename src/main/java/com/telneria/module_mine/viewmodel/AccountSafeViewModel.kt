/*
 * Fetches a ticket from the repository by a numeric id and passes its data on, either to a
 * callback or to H5RegisterHelper.refreshToken, whose success is reported to the caller. Flow
 * errors go to handleExceptionWithMain instead.
 */
package com.telneria.module_mine.viewmodel

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.public_business.ticket.TicketResitory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AccountSafeViewModel(private val repository: TicketResitory) : BaseViewModel() {

    /**
     * GlobalScope keeps collection running independent of this ViewModel's lifecycle.
     */
    private fun getTicketForChange(type:Int,callBack:(String)->Unit){
        GlobalScope.launch {
            repository.getTicketForSdk(type)
                .catch { handleExceptionWithMain(it) }
                .collectLatest {
                    // Called once per emitted ticket, with that ticket's data.
                    callBack(it.data)
                }
        }
    }

    fun jumpForXCL_or_XBX(type:String,bussinessId:Int,callBackSuccess:()->Unit){
        // viewModelScope cancels collection once the ViewModel is cleared.
        viewModelScope.launch {
        repository.getTicketForSdk(bussinessId)
            .catch {
                handleExceptionWithMain(it)
            }.collectLatest {
                H5RegisterHelper.getInstance().refreshToken(type, it.data,object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        // Only onSuccess notifies the caller; onFailure does nothing.
                        callBackSuccess.invoke()
                        }

                    override fun onFailure(businessType: String?, msg: String?) {
                        }
                })
            }
        }
    }
}
