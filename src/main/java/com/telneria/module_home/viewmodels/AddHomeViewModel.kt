/*
 * Loads home data to store the list of channels shown on the home screen, and submits channel
 * edits. getShowChannelList runs inside BaseViewModel's launch, and editChannelList relays the
 * repository's responses to observers as LiveData.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.saveChannelListShow
import com.telneria.common.utils.ext.Event
import com.telneria.module_home.model.EditChannelModel
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.repository.HomeRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

class AddHomeViewModel : BaseViewModel(), KoinComponent {

    private val mHomeRepository: HomeRepository by inject()

    private val _editEvent = MutableLiveData<Event<Boolean>>()
    val editEvent: LiveData<Event<Boolean>> = _editEvent

    fun getShowChannelList() {
        launch({
            val response = mHomeRepository.getHomeDataList(5)
            // A null channel list skips the let block, so nothing is saved and the block yields
            // null; an empty list yields OtherWise and leaves the stored list untouched.
            response.data.homeChannel?.isNotEmpty()?.let {
                if (it) {
                    saveChannelListShow(response.data.homeChannel ?: throw NullPointerException())
                    Success(Unit)
                } else {
                    OtherWise
                }
            }
        })
    }

    /**
     * The loading UI is turned on when collection starts and turned off in onCompletion, which
     * also runs when the flow fails or is cancelled. Each response is re-emitted unchanged.
     */
    fun editChannelList(editChannelRequestModel: EditChannelRequestModel): LiveData<HttpResponse<EditChannelModel>> = flow {
        mHomeRepository.editChannelList(editChannelRequestModel)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .collect { emit(it) }
    }

}
