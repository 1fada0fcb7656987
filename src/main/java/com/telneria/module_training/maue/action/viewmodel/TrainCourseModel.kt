/*
 * Hands the training repository's course and file requests to the screens as LiveData. Each member
 * wraps one repository call in emit and awaits its deferred answer inside it. It then publishes
 * either the whole answer or only its rows. Id-based calls build their parameter map with
 * generateMap, and page calls take a CourseSearchPost that must not be null. The model holds no
 * state of its own beyond the repository.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.course.CourseCatoryListDto
import com.telneria.module_training.entity.course.CourseCategoryDto
import com.telneria.module_training.entity.course.CourseDetailsDto
import com.telneria.module_training.entity.course.CourseDto
import com.telneria.module_training.entity.course.CourseFileInfoDto
import com.telneria.module_training.entity.course.CourseFileModuel
import com.telneria.module_training.entity.course.CourseLineModuel
import com.telneria.module_training.entity.course.CourseType
import com.telneria.module_training.entity.course.CourserDetailsDto
import com.telneria.module_training.entity.course.post.CourseSavePost
import com.telneria.module_training.entity.course.post.CourseSearchPost
import com.telneria.module_training.maue.action.repository.TrainCourseRepository
import com.telneria.module_training.util.data.generateMap

/**
 * 课程与文件 - 模型视图: categories, types, course and file pages, details and learning records.
 */
class TrainCourseModel(private val mCourseRepository: TrainCourseRepository) : TrainBaseViewModel() {

    /**
     * A getter, not a stored value, so each read starts a new request and returns a new LiveData;
     * observe one read rather than reading it again.
     */
    val courseCategory: LiveData<CourseCategoryDto>
        get() = emit { mCourseRepository.getCourseCategory().await() }

    /**
     * Same as courseCategory: every access fetches the types again and passes on only the answer's
     * rows.
     */
    val courseType: LiveData<List<CourseType>>
        get() = emit { mCourseRepository.getCourseType().await().rows }

    /** One page of courses; only its rows reach the list. */
    fun getCourseLine(body: CourseSearchPost?): LiveData<List<CourseLineModuel>> =
        emit { mCourseRepository.getCourseLine(body!!).await().rows }

    /** One page of courses as the whole answer (the search page also shows the total). */
    fun getCourseLine2(body: CourseSearchPost?): LiveData<CourseDto> =
        emit { mCourseRepository.getCourseLine(body!!).await() }

    /**
     * The course id goes to the details call under the key "id".
     */
    fun getCourseDetails(courseId: Int): LiveData<CourseDetailsDto> =
        emit { mCourseRepository.getCourseDetailsApiAsync(generateMap("id", courseId)).await() }

    /**
     * Same details call with the key "sectionId" added. The nullable sectionId is passed to
     * generateMap as it is, so the section decides which part of the course the answer covers.
     */
    fun getCourseDetails(knowledgeId: Int, sectionId: Int?): LiveData<CourseDetailsDto> =
        emit {
            mCourseRepository.getCourseDetailsApiAsync(generateMap("id", knowledgeId, "sectionId", sectionId))
                .await()
        }

    /**
     * Asks for the training details with the id under "id".
     */
    fun getTrainDetailsAsync(id: Int): LiveData<CourserDetailsDto> =
        emit { mCourseRepository.getTrainDetailsAsync(generateMap("id", id)).await() }

    /**
     * Saves the course learning record and publishes the untyped answer, so a caller checks its
     * code, such as 200 for success.
     */
    fun postSaveCourseLearningAsync(body: CourseSavePost): LiveData<BaseDataModel> =
        emit { mCourseRepository.postSaveCourseLearningAsync(body).await() }

    /**
     * Same as the course record, but stored as a knowledge learning record.
     */
    fun postSaveKnowledgeLearningAsync(body: CourseSavePost): LiveData<BaseDataModel> =
        emit { mCourseRepository.postSaveKnowledgeLearningAsync(body).await() }

    /** One page of the file centre; only its rows reach the list. */
    fun showFileList(body: CourseSearchPost?): LiveData<List<CourseFileModuel>> =
        emit { mCourseRepository.showFileList(body!!).await().rows }

    /**
     * The file centre's categories, published as the whole answer.
     */
    fun getFileCategoryList(): LiveData<CourseCatoryListDto> =
        emit { mCourseRepository.getFileCategoryList().await() }

    /** Whether the user may download the file with this id. */
    fun judgeUserDownload(id: Int): LiveData<CourseFileInfoDto> =
        emit { mCourseRepository.judgeUserDownloadAsync(generateMap("id", id)).await() }
}
