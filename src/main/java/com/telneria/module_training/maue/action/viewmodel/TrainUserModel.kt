/*
 * Exposes training list, training detail and learning-save requests as LiveData: each method runs
 * one call on the injected TrainUserRepository inside the base class's emit block and awaits the
 * result there.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData

import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.course.CourseDetailsDto
import com.telneria.module_training.entity.course.CourserDetailsDto
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.entity.train.TrainModel
import com.telneria.module_training.entity.train.post.TrainMainPost
import com.telneria.module_training.maue.action.repository.TrainUserRepository
import com.telneria.module_training.util.data.generateMap

class TrainUserModel(private val mUserRepository: TrainUserRepository) : TrainBaseViewModel() {

    /**
     * The argument must not be null, because the !! throws NullPointerException before any request
     * starts; only the rows of the awaited response are handed to emit.
     */
    fun getTrainList(courseRepository: TrainMainPost?): LiveData<List<TrainModel>> = emit {
        mUserRepository.getTrainList(courseRepository!!)
            .await().rows
    }

    /**
     * Like getTrainDetailsAsync, this sends the id under the key "id" built by generateMap, but it
     * calls a different repository method and yields CourseDetailsDto.
     */
    fun getTrainDetails(id: Int): LiveData<CourseDetailsDto> =
        emit { mUserRepository.getTrainDetails(generateMap("id", id)).await() }

    fun postSaveTrainLearningAsync(body:CourseSavePost): LiveData<BaseDataModel> =
        emit { mUserRepository.postSaveTrainLearningAsync(body).await() }

    fun getTrainDetailsAsync(courseId: Int): LiveData<CourserDetailsDto> =
        emit { mUserRepository.getTrainDetailsAsync(generateMap("id", courseId)).await() }

}
