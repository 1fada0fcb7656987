/*
 * Forwards course, training and file-library requests to TrainApi without changing arguments or
 * results. Every method returns the Deferred from the API unchanged, and callers await it to get
 * the response DTO. Some methods are plain functions and others are suspend, so only the plain
 * ones can be called outside a coroutine.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.course.CourseCategoryDto
import com.telneria.module_training.entity.course.CourseCatoryListDto
import com.telneria.module_training.entity.course.CourseDetailsDto
import com.telneria.module_training.entity.course.CourseDto
import com.telneria.module_training.entity.course.CourseFileInfoDto
import com.telneria.module_training.entity.course.CourseFileListDto
import com.telneria.module_training.entity.course.CourseTypeDto
import com.telneria.module_training.entity.course.CourserDetailsDto
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.entity.course.post.CourseSearchPost
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred

class TrainCourseRepository constructor(
        private val mUserApi: TrainApi
) {


    /**
     * This is not a suspend function, so non-coroutine code can call it. The search post object is
     * passed through whole.
     */
    fun getCourseLine(body: CourseSearchPost): Deferred<CourseDto> {
        return mUserApi.getCourseLineApiAsync(body )
    }

    suspend fun getCourseDetailsApiAsync(courseId: Map<String, Any>): Deferred<CourseDetailsDto> {
        return mUserApi.getCourseDetailsApiAsync(courseId )
    }

    fun getCourseCategory(): Deferred<CourseCategoryDto> {
        return mUserApi.getCourseCategoryApiAsync()
    }


    fun getCourseType(): Deferred<CourseTypeDto> {
        return mUserApi.getCourseTypeApiAsync()
    }

    /**
     * Saves course learning progress. postSaveKnowledgeLearningAsync below sends the same
     * CourseSavePost type to a different API method.
     */
    suspend fun postSaveCourseLearningAsync(body: CourseSavePost): Deferred<BaseDataModel> {
        return mUserApi.postSaveCourseLearningAsync(body )
    }


    fun postSaveKnowledgeLearningAsync(body: CourseSavePost): Deferred<BaseDataModel> {
        return mUserApi.postSaveKnowledgeLearningAsync(body )
    }


    /**
     * Forwards to the same TrainApi.getTrainDetailsAsync that
     * TrainUserRepository.getTrainDetailsAsync uses, so both repositories hit one API method with
     * the given map.
     */
    suspend fun getTrainDetailsAsync(courseId: Map<String, Any>): Deferred<CourserDetailsDto> {
        return mUserApi.getTrainDetailsAsync(courseId)
    }

    /**
     * Reuses the CourseSearchPost type from getCourseLine for file-list queries.
     */
    suspend fun showFileList(body: CourseSearchPost): Deferred<CourseFileListDto> {
        return mUserApi.showFileListAsync(body)
    }

    suspend fun getFileCategoryList(): Deferred<CourseCatoryListDto> {
        return mUserApi.getFileCategoryListAsync()
    }

    suspend fun judgeUserDownloadAsync(courseId: Map<String, Any>): Deferred<CourseFileInfoDto> {
        return mUserApi.judgeUserDownloadAsync(courseId)
    }
}
