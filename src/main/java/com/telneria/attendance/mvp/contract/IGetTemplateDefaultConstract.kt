/*
 * Defines the MVP roles for resolving a form template. The presenter looks it up by business type
 * code or by template name, the model issues the two requests, and the view receives a template id
 * or a failure signal.
 */
package com.telneria.attendance.mvp.contract

import com.telneria.attendance.bean.BaseResponseResult
import com.telneria.commonHrm.base.IBaseView
import com.telneria.commonHrm.network.rx.RxCallBack
import com.google.gson.JsonObject

interface IGetTemplateDefaultConstract {
    interface IView : IBaseView {
        fun getTemplateDefault(templateId: String)
        fun getTemplateDefaultFail()
    }

    interface IModel {
        fun getTemplateDefault(businessTypeCode: String, callBack: RxCallBack<BaseResponseResult<JsonObject>>)
        fun getTemplateForTemplateName(templateName: String, callBack: RxCallBack<BaseResponseResult<String>>)
    }

    interface IPresenter {
        fun getTemplateDefault(templateName: String, businessTypeCode: String, workStageTime: String?)
        fun getTemplateForTemplateName(templateName: String)
    }
}
