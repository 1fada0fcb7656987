/*
 * Forwards a parameter map to TrainApi's zpSubmitRecord call and returns the Deferred
 * BaseDataModel unchanged for the caller to await.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class ZPengRepository constructor(
        private val mUserApi: TrainApi
) {


    suspend fun zpSubmitRecord(body: Map<String, Any>): Deferred<BaseDataModel> {
        return mUserApi.zpSubmitRecord(body )
    }
}
