/*
 * Forwards exam requests to TrainApi: listing exams, history, analysis, generated questions,
 * starting an exam, submitting answers and uploading files. All methods except the upload pass
 * their argument through unchanged. The upload first wraps a File as a multipart part. Callers
 * await each returned Deferred for the response.
 */
package com.telneria.module_training.maue.action.repository

import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.entity.exam.ExamCallBackDto
import com.telneria.module_training.entity.exam.ExamDto
import com.telneria.module_training.entity.exam.ExamHisDto
import com.telneria.module_training.entity.exam.ExamHisScoreDto
import com.telneria.module_training.entity.exam.ExamLiveDto
import com.telneria.module_training.maue.action.api.TrainApi
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class TrainExamRepository constructor(
    private val mUserApi: TrainApi
) {


    suspend fun getExamList(body: Map<String, Any>): Deferred<ExamDto> {
        return mUserApi.getExamApiAsync(body )
    }


    suspend fun getUserExamHistory(body: Map<String, Any>): Deferred<ExamHisScoreDto> {
        return mUserApi.getUserExamHistoryAsync(body )
    }

    suspend fun getUserExamAnalysis(body: Map<String, Any>): Deferred<ExamHisDto> {
        return mUserApi.getUserExamAnalysisAsync(body )
    }


    suspend fun getUserCreateSubjeccAsync(body: Map<String, Any>): Deferred<ExamLiveDto> {
        return mUserApi.getUserCreateSubjeccAsync(body )
    }

    /**
     * The parameter is typed Any, so the caller and TrainApi decide the shape of the answer
     * payload; nothing is checked here.
     */
    suspend fun setUserAnswerAsync(param: Any): Deferred<ExamCallBackDto> {
        return mUserApi.setUserAnswerAsync(param)
    }

    suspend fun getStartExamAsync(body: Map<String, Any>): Deferred<BaseDataModel> {
        return mUserApi.getStartExamAsync(body )
    }

    suspend fun uploadFileList(file: File): Deferred<BaseDataModel> {
        // The file content is not read at this point. OkHttp streams it from disk when the request
        // body is written.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The form field is named "file" and the uploaded filename is the local file's name, so a
        // File named a.jpg uploads as a.jpg.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return mUserApi.uploadFileList(body)
    }
}
