/*
 * Exposes exam data to the UI: each method runs one TrainExamRepository call inside the base
 * class's emit block and returns its result as LiveData. Lookup methods first turn their ids or
 * paging fields into a parameter map with generateMap, while answer submission and file upload
 * pass their object straight through.
 */
package com.telneria.module_training.maue.action.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.exam.ExamCallBackDto
import com.telneria.module_training.entity.exam.ExamHisDto
import com.telneria.module_training.entity.exam.ExamHisScoreDto
import com.telneria.module_training.entity.exam.ExamLiveDto
import com.telneria.module_training.entity.exam.ExamModel
import com.telneria.module_training.entity.exam.post.ExamSubmitPost
import com.telneria.module_training.entity.train.post.TrainMainPost
import com.telneria.module_training.maue.action.repository.TrainExamRepository
import com.telneria.module_training.util.data.generateMap
import java.io.File

/**
 * The injected repository is the only data source; each call awaits its result before it is
 * emitted.
 */
class TrainExamModel(private val mUserRepository: TrainExamRepository) : TrainBaseViewModel() {

    //获取考试
    fun getExamList(courseRepository: TrainMainPost?): LiveData<List<ExamModel>> = emit {
        // Keys and values alternate in the argument list; a null post makes all three values null
        // through the safe calls.
        var parMap = generateMap(
            "pageNum",courseRepository?.pageNum ,
            "status", courseRepository?.status,
            "pageSize", courseRepository?.pageSize)
        // Only the rows list of the paged response is emitted, so the other response fields are
        // dropped.
        mUserRepository.getExamList(parMap).await().rows
    }

    /**
     * 考试结果
     */
    fun getUserExamHistory(examPlanId:Int?):LiveData<ExamHisScoreDto> = emit {
        val parMap = generateMap("examPlanId",examPlanId)
        mUserRepository.getUserExamHistory(parMap).await()
    }

    /**
     * 考试解析
     */
    fun getUserExamAnalysis(answerId:Int?):LiveData<ExamHisDto> = emit {
        val parMap = generateMap("answerId",answerId)
        mUserRepository.getUserExamAnalysis(parMap).await()
    }


    /**
     * 获取考试题
     */
    fun getUserCreateSubjeccAsync(examId:Int?):LiveData<ExamLiveDto> = emit {
        val parMap = generateMap("examId",examId)
        mUserRepository.getUserCreateSubjeccAsync(parMap).await()
    }

    /**
     * 提交考试单题
     */
    fun setUserAnswerAsync(submitPost: ExamSubmitPost):LiveData<ExamCallBackDto> = emit {
        // The submit body goes to the repository as is, with no parameter map.
        mUserRepository.setUserAnswerAsync(submitPost).await()
    }

    /**
     * 上传文件
     */
    fun uploadFileList(file: File):LiveData<BaseDataModel> = emit {
        mUserRepository.uploadFileList(file).await()
    }

    /**
     * 开始考试
     */
    fun sendStartExamAsync(examAnswerId:Int?):LiveData<BaseDataModel> = emit {
        val parMap = generateMap("examAnswerId",examAnswerId)
        // The id is sent under the key examAnswerId through the repository's getStartExamAsync
        // call.
        mUserRepository.getStartExamAsync(parMap).await()
    }





}
