/*
 * Forwards training-list, training-detail and learning-save requests to TrainApi. It passes
 * arguments through and returns each Deferred unchanged.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.course.CourseDetailsDto
import com.telneria.module_training.entity.course.CourserDetailsDto
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.entity.train.TrainDto
import com.telneria.module_training.entity.train.post.TrainMainPost
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class TrainUserRepository constructor(
    private val mUserApi: TrainApi
) {

    suspend fun getTrainList(body: TrainMainPost): Deferred<TrainDto> {
        return mUserApi.getTrainListApiAsync(body )
    }

    /**
     * Calls getTrainDetailsApiAsync and yields CourseDetailsDto. getTrainDetailsAsync below calls
     * a different API method and yields CourserDetailsDto, so pick by the DTO the caller needs.
     */
    suspend fun getTrainDetails(courseId: Map<String, Any>): Deferred<CourseDetailsDto> {
        return mUserApi.getTrainDetailsApiAsync(courseId)
    }


    /**
     * Uses the same CourseSavePost type as the course and knowledge save calls in
     * TrainCourseRepository.
     */
    suspend fun postSaveTrainLearningAsync(body: CourseSavePost): Deferred<BaseDataModel> {
        return mUserApi.postSaveTrainLearningAsync(body )
    }


    /**
     * Uses the same TrainApi call as TrainCourseRepository.getTrainDetailsAsync.
     */
    suspend fun getTrainDetailsAsync(courseId: Map<String, Any>): Deferred<CourserDetailsDto> {
        return mUserApi.getTrainDetailsAsync(courseId)
    }
}
