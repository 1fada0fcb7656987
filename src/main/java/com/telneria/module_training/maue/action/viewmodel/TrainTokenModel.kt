/*
 * Forwards a request map built by the caller to the repository's to-do ticket call, and exposes
 * the awaited ThirdTokenDto as LiveData through the base class's emit block.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.maue.action.repository.TrainTokenRepository

/**
 *  获取第三方跳转token
 */
class TrainTokenModel internal constructor(private val mUserRepository: TrainTokenRepository) :
    TrainBaseViewModel() {

    /**
     * 获取第三方待办跳转
     */
    fun toDoTicketApiAsync(body: Map<String, Any>): LiveData<ThirdTokenDto> {
        // The body map is passed on as given, and no keys are added here.
        return emit {
            mUserRepository.toDoTicketApiAsync(body).await()
        }
    }

}
