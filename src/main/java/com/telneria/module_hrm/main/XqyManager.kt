/*
 * Opens the signing SDK for a contract number. gotoXqy shows a progress dialog and requests a
 * signing token for the contract over HTTP. It dismisses the dialog when the request succeeds or
 * fails. Only a non-null result with code 200 goes on to SignSDK.startSign, which receives the
 * token string from data. The cancel and success callbacks of the signing screen do nothing.
 */
package com.telneria.module_hrm.main

import android.annotation.SuppressLint
import android.app.Activity
import com.telneria.commonHrm.network.config.HttpConfig
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxUtils
import com.telneria.xqy.Result
import com.telneria.xqy.SignSDK
import java.io.Serializable

class XqyManager{
    companion object{
        /**
         * 调用契约锁
         */
        @SuppressLint("CheckResult")
        fun gotoXqy(activity: Activity,xqyContractNo:String){
            DialogUtil.showProgressDialog(activity, "")
            getTokenByContractNo(xqyContractNo,object : RxCallBack<GetTokenByContractNoResult>(){
                override fun onSucessed(result: GetTokenByContractNoResult?) {
                    DialogUtil.dismissProgressDialog()
                    // A null result or any code other than 200 only closes the dialog, and the
                    // user sees nothing further.
                    if(result != null && result.code == 200){
                        SignSDK.startSign(activity, result.data, object : Result{
                            override fun onCancel() {

                            }

                            override fun onSuccess() {
                            }
                        })
                    }

                }

                override fun onFailed(throwable: ResultExceptionUtils.ResponseThrowable?) {
                    DialogUtil.dismissProgressDialog()
                }
            })
        }

        /**
         * 根据契约编号获取token
         */
        @SuppressLint("CheckResult")
        private fun getTokenByContractNo(xqyContractNo:String,callBack:RxCallBack<GetTokenByContractNoResult>){
            // The contract number is appended as the last path segment, e.g. "C123" requests
            // ".../getTokenByContractNo/C123".
            RetrofitClient.getInstance().getAsync(GetTokenByContractNoResult::class.java, HttpConfig.BASE_URL  + "api/hrm-foundation/xqyClient/v1.0/getTokenByContractNo/" + xqyContractNo)
                .subscribe(RxUtils.getDefaultSubscriber(callBack))
        }

        /**
         * 响应参数
         */
        class GetTokenByContractNoResult : Serializable {
            var message: String? = null
            /**
             * code starts at 0, so if the response leaves it unset the 200 check in gotoXqy fails.
             */
            var code:Int = 0
            var type: String? = null
            var data: String? = null

        }
    }


}
