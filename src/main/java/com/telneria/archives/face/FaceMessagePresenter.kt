/*
 * Turns the model's update response into a success or failure call on the view. A response counts
 * as success only when status is "200" and data is "true". Otherwise data is parsed as a JSON
 * object and its message becomes the failure text. A fixed message is used when parsing fails or
 * the request itself fails, and results are dropped when the view is null.
 */
package com.telneria.archives.face

import android.text.TextUtils
import android.util.Log

import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.base.BasePresenter
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.JsonResponse
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.hrm.ui.main.home.kaoqin.archives.face.IFaceMessageContract

import org.json.JSONObject

class FaceMessagePresenter(baseView: IFaceMessageContract.IView) : BasePresenter<IFaceMessageContract.IView>(baseView), IFaceMessageContract.IPresenter {

    var iModel: FaceMessageModel = FaceMessageModel()
    override fun updateFaceCredentials(address: String, imageUrl: String) {
        Log.e("hrm_test","updateFaceCredentials   "+address)
        iModel.updateFaceCredentials(address, imageUrl, object : RxCallBack<JsonResponse?>() {

            /**
             * 失败
             */
            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                if (null != view) {
                    view.updateFaceCredentialsFail("修改失败")
                }
            }

            /**
             * 成功
             */

            override fun onSucessed(json: JsonResponse?) {
                val status=json?.status
                val data=json?.data
                if (null != view && json != null) {
                    // For example, status "200" with data "false" fails this check, then
                    // JSONObject("false") throws, so the view gets the fixed failure text.
                    if ("200".equals(status)&& "true".equals(data)) {
                        view.updateFaceCredentialsSucc("修改成功")
                    } else {
                        try {
                            val msg = JSONObject(data).getString("message")
                            if (!TextUtils.isEmpty(msg)) {
                                view.updateFaceCredentialsFail(msg)
                            }
                        } catch (e: Exception) {
                            view.updateFaceCredentialsFail("修改失败")
                        }
                    }
                }
            }

        })
    }

    /**
     * Posts a body with no fields, tagged with the same request name as the update, to the
     * verify-photo endpoint with the current employee code appended to its path.
     */
    fun employeeVerifyPhoto() {

        val body = RxMapBuild.created()
                .buildRequestBody("getUpdEmployeeByCode")
        RetrofitClient.getInstance().postAsync(null, AttendanceHttpConfig.employeeVerifyPhoto+ApplicationCache.getUserCenterInfo().employeeCode,body).subscribe(RxUtils.getJsonResponseSubscriber(object : RxCallBack<JsonResponse>() {
            override fun onSucessed(t: JsonResponse?) {
            }

            /**
             * 失败
             */
            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
            }
        }))
    }

}
