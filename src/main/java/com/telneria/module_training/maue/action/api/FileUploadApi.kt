/*
 * Declares two Retrofit calls that post files to the same upload path and answer with a
 * BaseResponse of String.
 */
package com.telneria.module_training.maue.action.api

import com.telneria.commonHrm.base.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The first method sends a prebuilt MultipartBody whole, while the second has Retrofit build the
 * multipart request from its list of parts.
 */
interface FileUploadApi{

    /**
     * 上传文件 BaseResponse
     */
    @POST(TrainingNetUrlUtil.CommonBean.upload_exam_file)
    fun uploadFileWithRequestBody(@Body multipartBody: MultipartBody): Call<BaseResponse<String>>

    /**
     * 上传文件 带有文件名称的MultipartBody.Part
     */
    @Multipart
    @POST(TrainingNetUrlUtil.CommonBean.upload_exam_file)
    fun uploadFilesWithParts(@Part parts: List<MultipartBody.Part>): Call<BaseResponse<String>>

}
