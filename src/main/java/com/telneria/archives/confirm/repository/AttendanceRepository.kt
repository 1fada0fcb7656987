/*
 * Turns attendance arguments into request bodies and passes them to AttendanceApi, with one
 * suspend call per endpoint. Every method except uploadSignFile builds its body through
 * RxMapBuild2 using the same put chain and the same buildRequestBody argument. The upload instead
 * wraps a local file as a multipart part. No state is kept between calls, and nothing here catches
 * errors, so API failures reach the caller unchanged.
 */
package com.telneria.archives.confirm.repository

import com.telneria.archives.bean.AttendanceNumberBean
import com.telneria.archives.bean.HomeBean
import com.telneria.archives.confirm.bean.AttendanceConfirmBean
import com.telneria.archives.confirm.bean.AttendanceDetailBean
import com.telneria.archives.confirm.bean.ManagerBean
import com.telneria.archives.confirm.bean.ToDoList
import com.telneria.archives.kt.api.AttendanceApi
import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.commonHrm.base.BaseResponse
import com.telneria.commonHrm.network.rx.RxMapBuild2
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Wraps AttendanceApi: each call packs its arguments into a request body and returns the API
 * result as is.
 */
class AttendanceRepository(private val attendanceApi: AttendanceApi) {

    /**
     * select, pageNum and pageSize are sent as integers exactly as given; nothing here checks
     * their ranges or supplies defaults.
     */
    suspend fun getAttendanceData(companyCode: String,employeeCode:String,select:Int,pageNum:Int,pageSize:Int): AttendanceConfirmBean {

        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .put("select", select)
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .buildRequestBody("Acheng")
        return attendanceApi.getAttendanceData(body)
    }

    suspend fun getAttendanceNumber(companyCode: String,employeeCode:String): AttendanceNumberBean{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .buildRequestBody("Acheng")
        return attendanceApi.getAttendanceNumber(body)
    }

    /**
     * assessmentMonth and confirmRecordCode go into the body as strings, unformatted and
     * unchecked.
     */
    suspend fun getAttendanceDetail(companyCode: String,employeeCode:String,assessmentMonth:String,confirmRecordCode:String): AttendanceDetailBean{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .put("assessmentMonth", assessmentMonth)
            .put("confirmRecordCode", confirmRecordCode)
            .buildRequestBody("Acheng")
        return attendanceApi.getAttendanceDetail(body)
    }

    /**
     * The signAddress parameter is sent under the key signatureImageAddress, so renaming either
     * the parameter or the key alone changes what the server receives.
     */
    suspend fun confirmSign(companyCode: String,employeeCode:String,confirmRecordCode:String,confirmStatus:String,signAddress:String): BaseResponse<Any>{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .put("confirmRecordCode", confirmRecordCode)
            .put("confirmStatus", confirmStatus)
            .put("signatureImageAddress", signAddress)
            .buildRequestBody("Acheng")
        return attendanceApi.confirmSign(body)
    }

    /**
     * Sends the same first four keys as confirmSign, but assessmentMonth takes the place of the
     * signature address.
     */
    suspend fun lookSign(companyCode: String,employeeCode:String,confirmRecordCode:String,confirmStatus:String,assessmentMonth:String): BaseResponse<Any>{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .put("confirmRecordCode", confirmRecordCode)
            .put("confirmStatus", confirmStatus)
            .put("assessmentMonth", assessmentMonth)
            .buildRequestBody("Acheng")
        return attendanceApi.lookSign(body)
    }

    suspend fun uploadSignFile(file: File): DataBinFileUpload {
        // OkHttp reads the file content when the request body is written, so the file must still
        // exist when the call runs.
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is named "file" and carries the local file's name as its filename.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return attendanceApi.uploadSignFile(body)
    }

    suspend fun getAttendanceRankList(companyCode: String,employeeCode:String): HomeBean{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .put("employeeCode", employeeCode)
            .buildRequestBody("Acheng")
        return attendanceApi.getAttendanceRankList(body)
    }

    /**
     * Only the company code goes into this request body.
     */
    suspend fun getManagerList(companyCode: String): ManagerBean{
        val body = RxMapBuild2.created()
            .put("companyCode", companyCode)
            .buildRequestBody("Acheng")
        return attendanceApi.getManagerList(body)
    }

    /**
     * Unlike the other body-based calls, this sends only employeeCode and no company code.
     */
    suspend fun getToDoList(employeeCode:String): BaseResponse<List<ToDoList>>{
        val body = RxMapBuild2.created()
            .put("employeeCode", employeeCode)
            .buildRequestBody("Acheng")
        return attendanceApi.getToDoList(body)
    }
}
