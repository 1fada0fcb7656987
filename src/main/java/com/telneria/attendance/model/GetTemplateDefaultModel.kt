/*
 * Posts two kinds of template lookup for the signed-in user: one by business type code, whose
 * result data is a JSON object, and one by template name, whose result data is a string. Both
 * stamp the request with an operator built from the cached user-center info, so that info must be
 * loaded before either is called. Each response is parsed into the generic type held by a
 * TypeToken and passed to the caller's RxCallBack through the shared default subscriber.
 */
package com.telneria.attendance.model

import com.telneria.approval.bean.CheckHomeDataBean
import com.telneria.attendance.bean.BaseResponseResult
import com.telneria.attendance.bean.TemplateDefaultBean
import com.telneria.attendance.mvp.contract.IGetTemplateDefaultConstract
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class GetTemplateDefaultModel : IGetTemplateDefaultConstract.IModel {

    override fun getTemplateDefault(businessTypeCode: String, callBack: RxCallBack<BaseResponseResult<JsonObject>>) {
        // Company code, employee code, user code and name are copied from the cached user-center
        // info into the operator that goes with the request.
        val operatorBean = CheckHomeDataBean.OperatorBean().apply {
            compId = ApplicationCache.getUserCenterInfo().companyCode
            staffId = ApplicationCache.getUserCenterInfo().employeeCode
            userId = ApplicationCache.getUserCenterInfo().userCode
            userName = ApplicationCache.getUserCenterInfo().name
        }
        val request = TemplateDefaultBean.Request().apply {
            this.businessTypeCode = businessTypeCode;
            this.operator = operatorBean;
        }

        // An anonymous TypeToken subclass keeps the generic argument JsonObject, which a plain
        // class literal would lose to erasure.
        val type = object : TypeToken<BaseResponseResult<JsonObject>>() {
        }.type

        RetrofitClient.getInstance().postAsync2(
                AttendanceHttpConfig.queryH5UrlByBusinessTypeCode,
                request,
                type).subscribe(RxUtils.getDefaultSubscriber(callBack))
    }

    override fun getTemplateForTemplateName(templateName: String, callBack: RxCallBack<BaseResponseResult<String>>) {
        val operatorBean = CheckHomeDataBean.OperatorBean().apply {
            compId = ApplicationCache.getUserCenterInfo().companyCode
            staffId = ApplicationCache.getUserCenterInfo().employeeCode
            userId = ApplicationCache.getUserCenterInfo().userCode
            userName = ApplicationCache.getUserCenterInfo().name
        }
        // Only templateName is set here, not businessTypeCode, so the two requests differ just in
        // which field is filled.
        val request = TemplateDefaultBean.Request().apply {
            this.templateName = templateName
            this.operator = operatorBean;
        }

        val type = object : TypeToken<BaseResponseResult<String>>() {
        }.type
        RetrofitClient.getInstance().postAsync2(
                AttendanceHttpConfig.queryAppointFormId,
                request,
                type).subscribe(RxUtils.getDefaultSubscriber(callBack))
    }
}
