/*
 * Sends the face-credential update request for the signed-in employee. It builds a request body
 * from the employee code, the uploaded image URL, the address, a needVerify flag and the company
 * code. It then posts the body asynchronously and hands the JSON response to the presenter's
 * callback.
 */
package com.telneria.archives.face

import android.text.TextUtils

import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.network.rx.JsonResponse
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxMapBuild
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.hrm.ui.main.home.kaoqin.archives.face.IFaceMessageContract

class FaceMessageModel : IFaceMessageContract.IModel {

    override fun updateFaceCredentials(address: String, imageUrl: String, callBack: RxCallBack<JsonResponse?>) {
        //员工编号
        val employeeCode: String? = ApplicationCache.getUserCenterInfo().employeeCode
        // With no employee code, no request is sent and callBack is never invoked.
        if (TextUtils.isEmpty(employeeCode)) {
            return
        }
        val body = RxMapBuild.created()
            .put("employeeCode", employeeCode)
            .put("face", imageUrl)
                .put("address",address)
                .put("needVerify","true")
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .buildRequestBody("getUpdEmployeeByCode")

        RetrofitClient.getInstance().postAsync(null, AttendanceHttpConfig.getUpdEmployeeByCode, body).subscribe(RxUtils.getJsonResponseSubscriber(callBack));

    }

}
