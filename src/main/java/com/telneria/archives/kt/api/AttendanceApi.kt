/*
 * Declares the Retrofit endpoints for attendance confirmation, signatures, administrators, the
 * personal ranking, pending items and signature file upload. Each function is a suspend call, so
 * it must be called from a coroutine. Each one POSTs to a path that Retrofit resolves against its
 * base URL and decodes the reply into the declared bean or BaseResponse wrapper.
 */
package com.telneria.archives.kt.api

import com.telneria.archives.bean.AttendanceNumberBean
import com.telneria.archives.bean.HomeBean
import com.telneria.archives.confirm.bean.AttendanceConfirmBean
import com.telneria.archives.confirm.bean.AttendanceDetailBean
import com.telneria.archives.confirm.bean.ManagerBean
import com.telneria.archives.confirm.bean.ToDoList
import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.commonHrm.base.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Callers build every RequestBody themselves, so the JSON content and its media type are set where
 * the body is made. The upload endpoint instead sends a single multipart part.
 */
interface AttendanceApi {

    /*
    考勤签核接口
     */
    @POST("hrm-assessment/recordConfirm/v1.0/queryAllComfirmRecord")
    suspend fun getAttendanceData(@Body requestBody: RequestBody): AttendanceConfirmBean

    /*
    考勤统计人数
     */
    @POST("hrm-assessment/recordConfirm/v1.0/queryNotConfirmedCount")
    suspend fun getAttendanceNumber(@Body requestBody: RequestBody): AttendanceNumberBean

    /*
    考勤确认记录详情
     */
    @POST("hrm-assessment/recordConfirm/v1.0/confirmDetail")
    suspend fun getAttendanceDetail(@Body requestBody: RequestBody): AttendanceDetailBean

    /*
    考勤确认
     */
    @POST("hrm-assessment/recordConfirm/v1.0/signatureConfirm")
    suspend fun confirmSign(@Body requestBody: RequestBody): BaseResponse<Any>

    /*
    查看签名
     */
    @POST("hrm-assessment/recordConfirm/v1.0/querySignature")
    suspend fun lookSign(@Body requestBody: RequestBody): BaseResponse<Any>

    /*
    查询管理员
     */
    @POST("hrm-assessment/recordConfirm/v1.0/queryAdminList")
    suspend fun getManagerList(@Body requestBody: RequestBody): ManagerBean

    /*
    个人主页排名
     */
    @POST("hrm-assessment/assessmentRecord/v1.0/queryDayAndMonthList")
    suspend fun getAttendanceRankList(@Body requestBody: RequestBody): HomeBean

    /*
    待办事项
     */
    @POST("hrm-assessment/auxiliary/v1.0/queryPendingItemsToApp")
    suspend fun getToDoList(@Body requestBody: RequestBody): BaseResponse<List<ToDoList>>

    /*
   上传文件
    */
    @Multipart
    @POST("hrm-foundation/file/v1/binFileUpload")
    suspend fun uploadSignFile(@Part file: MultipartBody.Part): DataBinFileUpload
}
