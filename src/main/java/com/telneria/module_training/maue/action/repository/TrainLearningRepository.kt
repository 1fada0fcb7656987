/*
 * Forwards learning-statistics requests to TrainApi. One map yields chart data as MyStudyDto and
 * the other yields study records as MyStudyRecodDto, each returned as the API's Deferred for
 * callers to await.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.learn.MyStudyDto
import com.telneria.module_training.entity.learn.MyStudyRecodDto
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class TrainLearningRepository constructor(
    private val mUserApi: TrainApi
)  {


    suspend fun getLearnChart(body: Map<String, Any>): Deferred<MyStudyDto> {
        return mUserApi.getLearnChartApiAsync(body)
    }

    suspend fun getLearnRecord(body: Map<String, Any>): Deferred<MyStudyRecodDto> {
        return mUserApi.getStudyRecodApiAsync(body )
    }
}
