/*
 * Asks TicketResitory for a version upgrade check and re-emits each response into the LiveData
 * returned by getVersionUpgrade. Observers then see the HttpResponse values the repository flow
 * produces.
 */
package com.telneria.module_mine.viewmodel

import androidx.lifecycle.LiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.VersionModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.ticket.TicketResitory

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AboutUsViewModel(private val ticketResitory: TicketResitory) : BaseViewModel() {

    /**
     * 版本更新检查，结果通过 LiveData 发出。
     */
    fun getVersionUpgrade(version:String): LiveData<HttpResponse<VersionModel>> = flow {
        ticketResitory.getVersionUpgrade(version)
            .onStart {  }
            .catch { }
            .onCompletion {  }
            .collectLatest {
                // collectLatest cancels an unfinished emit when a newer response arrives.
                emit(it)
            }
    }

}
