/*
 * Forwards a parameter map to TrainApi's ticket call and returns the Deferred ThirdTokenDto for
 * the caller to await.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class TrainTokenRepository constructor(
    private val mUserApi: TrainApi
) {

    suspend fun toDoTicketApiAsync(body: Map<String, Any>): Deferred<ThirdTokenDto> {
        return mUserApi.toDoTicketApiAsync(body )
    }
}
