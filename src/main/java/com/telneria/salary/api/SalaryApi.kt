/*
 * Declares the Retrofit suspend endpoints behind the payslip flow. They cover looking up an
 * employee open id, listing payslips, viewing one payslip and its details, submitting a signature,
 * fetching a PDF address and uploading a signature file. Every body-based call takes a request
 * body that the caller has already built and returns a typed result model. Because the calls
 * suspend, callers must invoke them from a coroutine.
 */
package com.telneria.salary.api

import com.telneria.commonHrm.bean.DataBinFileUpload
import com.telneria.salary.model.GetZtEmployeeOpenIdBaseResult
import com.telneria.salary.model.PaySlipsResult
import com.telneria.salary.model.PayslipInfoResult
import com.telneria.salary.model.PayslipPdfResult
import com.telneria.salary.model.SignResult
import com.telneria.salary.model.ViewPayslipResult

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SalaryApi {

    /**
     * 获取员工OpenId
     */
    @POST("hrm-foundation/employeeInfo/getZtEmployeeOpenId")
    suspend fun getZtEmployeeOpenId(@Body body: RequestBody): GetZtEmployeeOpenIdBaseResult

    /**
     * 我的工资列表
     */
    @POST("hrm-salary/myPayslip/v1.0/myPaySlips")
    suspend fun myPaySlips(@Body body: RequestBody): PaySlipsResult

    /**
     * 查看工资条
     */
    @POST("hrm-salary/myPayslip/v1.0/viewPayslip")
    suspend fun viewPayslip(@Body body: RequestBody): ViewPayslipResult

    /**
     * 工资条详情
     */
    @POST("hrm-salary/myPayslip/v1.0/payslipInfo")
    suspend fun payslipInfo(@Body body: RequestBody): PayslipInfoResult

    /**
     * 签名
     */
    @POST("hrm-salary/myPayslip/v1.0/signName")
    suspend fun signName(@Body body: RequestBody): SignResult

    /**
     * 获取PDF地址
     */
    @POST("hrm-salary/myPayslip/v1.0/payslipInfoUrl")
    suspend fun payslipInfoUrl(@Body body: RequestBody): PayslipPdfResult

    /**
     * The upload posts a single multipart file part to the foundation file service rather than a
     * salary path, and it returns the shared DataBinFileUpload type.
     */
    @Multipart
    @POST("hrm-foundation/file/v1/binFileUpload")
    suspend fun uploadSignFile(@Part filePart: MultipartBody.Part?): DataBinFileUpload
}
