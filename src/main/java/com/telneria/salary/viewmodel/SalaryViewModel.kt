/*
 * Exposes payslip queries, signature signing and upload, and the employee openId lookup as
 * LiveData, wrapping each SalaryRepository call in BaseViewModel's emit. The only state held is
 * uploadSignUrl, set when uploadSignFile's result arrives, so a later step that needs the uploaded
 * signature address should read it only after that LiveData delivers.
 */
package com.telneria.salary.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.commonHrm.bean.DataBinFileUpload
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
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
import com.telneria.salary.repository.SalaryRepository
import java.io.File

class SalaryViewModel constructor(private val repository: SalaryRepository) :
    BaseViewModel() {

    /**
     * 上传签名url
     */
    var uploadSignUrl: String? = null

    /**
     * 我的工资列表
     */
    fun queryMyPaySlips(request:PaySlipsRequest):LiveData<PaySlipsResult> = emit { repository.myPaySlips(request) }

    /**
     * 我的工资详情
     */
    fun viewPayslip(request:PayslipInfoRequest): LiveData<ViewPayslipResult> = emit { repository.viewPayslip(request) }

    /**
     * 拼接后的工资条信息
     */
    fun queryPayslipInfo(request:PayslipInfoRequest): LiveData<PayslipInfoResult> = emit { repository.payslipInfo(request) }

    /**
     * 拼接后的工资条信息文件
     */
    fun payslipInfoUrl(request:PayslipInfoRequest): LiveData<PayslipPdfResult> = emit { repository.payslipInfoUrl(request) }

    /**
     * 补充文件-签名
     */
    fun signName(request: SignRequest): LiveData<SignResult> = emit { repository.signName(request) }

    /**
     * 上传签名文件，并记录返回的文件地址
     */
    fun uploadSignFile(file: File): LiveData<DataBinFileUpload> = emit {
        // The address is stored before the result leaves the block, so observers of the returned
        // LiveData already see uploadSignUrl set; if the upload throws, the previous value is
        // kept.
        repository.uploadSignFile(file)
            .also {  uploadSignUrl = it.wholeFileAddr}
    }

    /**
     * 查询员工openId
     */
    fun getZtEmployeeOpenId(request: GetZtEmployeeOpenIdRequest):LiveData<GetZtEmployeeOpenIdBaseResult> = emit { repository.getZtEmployeeOpenId(request) }

}
