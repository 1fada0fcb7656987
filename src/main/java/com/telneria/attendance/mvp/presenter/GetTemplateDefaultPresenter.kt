/*
 * Opens the form for a business type. It first asks for a default H5 page by business type code,
 * and if a URL comes back it launches that page in the in-app web view with the access token
 * appended. If that lookup yields no URL or a code other than 200, it falls back to looking the
 * template up by name and gives the returned id to the view. A transport failure in either step,
 * or a failed name lookup, ends in getTemplateDefaultFail.
 */
package com.telneria.attendance.mvp.presenter

import android.content.Context
import android.text.TextUtils
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.bean.BaseResponseResult
import com.telneria.attendance.model.GetTemplateDefaultModel
import com.telneria.attendance.mvp.contract.IGetTemplateDefaultConstract
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.base.BasePresenter
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.h5.DynamicsAppSample
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.utils.ToastUtils
import com.google.gson.JsonObject

class GetTemplateDefaultPresenter(baseView: IGetTemplateDefaultConstract.IView) : BasePresenter<IGetTemplateDefaultConstract.IView>(baseView), IGetTemplateDefaultConstract.IPresenter {
    private val getTemplateDefaultModel: GetTemplateDefaultModel = GetTemplateDefaultModel()

    override fun getTemplateDefault(templateName: String, businessTypeCode: String, workStageTime: String?) {
        getTemplateDefaultModel.getTemplateDefault(businessTypeCode, object : RxCallBack<BaseResponseResult<JsonObject>>() {

            // A transport error here goes straight to failure, without trying the name lookup.
            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                getView().getTemplateDefaultFail()
            }

            override fun onSucessed(t: BaseResponseResult<JsonObject>?) {
                if (null != t && t.code == 200) {
                    // h5Url is read as a JSON string; a missing, null or non-string value counts
                    // as empty.
                    var h5url = t.data?.get("h5Url")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                    if (!TextUtils.isEmpty(h5url)) {
                        // Parameters are appended with "&", so h5Url must already hold a query
                        // string; "x?a=1" becomes "x?a=1&HRM_ACCESS=<token>", plus
                        // "&currentTime=<value>" when workStageTime is given.
                        h5url += "&" + ("HRM_ACCESS") + "=" + (ApplicationCache.getAccessInfo().access_token)
                        if(workStageTime != null){
                            h5url += "&currentTime=$workStageTime"
                        }
                        // The page is launched with the application-wide context rather than one
                        // taken from the view.
                        ActivityLauncher.viewH5(BaseApplication.application as Context,
                                DynamicsAppSample.Builder().setUrl(h5url).builder())

                        // After launching the H5 page, the view still gets getTemplateDefault,
                        // with an empty id.
                        getView().getTemplateDefault("")
                    }else{
                        // An empty or missing h5Url under code 200 falls back to the lookup by
                        // template name.
                        getTemplateForTemplateName(templateName)
                    }
                } else {
                    // A null result or any code other than 200, for example 500, also falls back
                    // to the name lookup instead of failing.
                    getTemplateForTemplateName(templateName)
                }
            }
        })
    }

    override fun getTemplateForTemplateName(templateName: String) {
        getTemplateDefaultModel.getTemplateForTemplateName(templateName, object : RxCallBack<BaseResponseResult<String>>() {

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                getView().getTemplateDefaultFail()
            }

            override fun onSucessed(t: BaseResponseResult<String>?) {
                if (null != t && t.code == 200) {
                    // On code 200 the data string goes to the view as the template id, with no
                    // emptiness check.
                    getView().getTemplateDefault(t.data)
                } else {
                    // A non-empty server message is shown as a centred toast before the view is
                    // told of the failure. Because t may be null on this path, it is read with
                    // safe calls.
                    if (!TextUtils.isEmpty(t?.message)) {
                        ToastUtils.showCenterToast(t?.message)
                    }
                    getView().getTemplateDefaultFail()
                }
            }
        })
    }
}
