/*
 * Turns salary requests into calls on SalaryApi and returns each response unchanged. Most methods
 * serialize the request object with RxMapBuild.created().buildRequestBody plus an operation name
 * string, then pass that body to the matching suspend API method. signName uses a different
 * builder, and uploadSignFile sends a multipart part instead. The class holds no state besides the
 * API and catches nothing, so network or parsing failures propagate to the calling coroutine.
 */
package com.telneria.salary.repository

import com.telneria.commonHrm.bean.DataBinFileUpload
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.salary.api.SalaryApi
import com.telneria.salary.model.GetZtEmployeeOpenIdBaseResult
import com.telneria.salary.model.GetZtEmployeeOpenIdRequest
import com.telneria.salary.model.PaySlipsRequest
import com.telneria.salary.model.PaySlipsResult
import com.telneria.salary.model.PayslipInfoRequest
import com.telneria.salary.model.PayslipInfoResult
import com.telneria.salary.model.PayslipPdfResult
import com.telneria.salary.model.SignRequest
import com.telneria.salary.model.SignResult
import com.telneria.salary.model.ViewPayslipResult

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SalaryRepository(private val salaryApi: SalaryApi) {
    suspend fun myPaySlips(request: PaySlipsRequest): PaySlipsResult {
        val buildRequestBody = RxMapBuild.created().buildRequestBody(request, "myPaySlips");
        return salaryApi.myPaySlips(buildRequestBody);
    }
    suspend fun viewPayslip(request: PayslipInfoRequest): ViewPayslipResult {
        val buildRequestBody = RxMapBuild.created().buildRequestBody(request, "ViewPayslipResult");
        return salaryApi.viewPayslip(buildRequestBody);
    }
    suspend fun payslipInfo(request: PayslipInfoRequest): PayslipInfoResult {
        val buildRequestBody = RxMapBuild.created().buildRequestBody(request, "PayslipInfo");
        return salaryApi.payslipInfo(buildRequestBody);
    }

    suspend fun payslipInfoUrl(request: PayslipInfoRequest): PayslipPdfResult {
        val buildRequestBody = RxMapBuild.created().buildRequestBody(request, "downloadPayrollDetails");
        return salaryApi.payslipInfoUrl(buildRequestBody);
    }

    suspend fun signName(request: SignRequest): SignResult {
        // Only this call uses buildRequestBodyDisableHtmlEscaping rather than buildRequestBody, so
        // the signature payload is built differently from every other request here.
        val buildRequestBody = RxMapBuild.created().buildRequestBodyDisableHtmlEscaping(request, "signName");
        return salaryApi.signName(buildRequestBody);
    }

    suspend fun uploadSignFile(file: File): DataBinFileUpload {
        // The part is sent under the form field "file" with the file's own name as the filename.
        // OkHttp reads the file only when the body is written, so a missing or unreadable file
        // fails during the upload call, not here.
        val imgurl: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.getName(),
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )

        return salaryApi.uploadSignFile(imgurl)
    }

    suspend fun getZtEmployeeOpenId(request: GetZtEmployeeOpenIdRequest): GetZtEmployeeOpenIdBaseResult {
        val buildRequestBody = RxMapBuild.created().buildRequestBody(request, "getZtEmployeeOpenId");
        return salaryApi.getZtEmployeeOpenId(buildRequestBody);
    }

}
