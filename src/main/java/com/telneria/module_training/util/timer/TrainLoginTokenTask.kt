/*
 * Exchanges a ticket for an OAuth token over an asynchronous OkHttp GET and stores the outcome in
 * TrainingSettings.Account. On success it saves the raw JSON, the combined token, the refresh
 * token and the staff phone number, then calls onSuccess. A 400 response clears the stored
 * credentials and ticket, while other failures leave them in place. Every failure path reports a
 * message through onError.
 */
package com.telneria.module_training.util.timer

import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.network.OkHttpUtils
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.base.BaseDataModel
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.listener.TrainingLoginListener

import com.google.gson.reflect.TypeToken

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

fun loadTrainLoginToken(ticket: String, loginListener: TrainingLoginListener?) {
    // The ticket is saved before the request, so it stays stored unless a 400 response clears it.
    TrainingSettings.Account.userTicket = ticket
    val url =
        HttpConfig.BASE_URL_API + "auth/oauth/token?client_id=web&client_secret=YOUR_CLIENT_SECRET&grant_type=password&scope=server&ticket=$ticket&channel=hrm_android"
    LGary.e("loadToken", "loadLoginToken " + HttpConfig.BASE_URL_API + "auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(url, object : OkHttpUtils.NetCall {
        override fun success(call: Call?, response: Response) {
            // The body is read once up front because an OkHttp body can only be consumed once;
            // every branch reuses this text.
            val result = response.body()!!.string()
            LGary.e("loadToken", "  response code  ${response.code()}")
            //执行成功返回数据对象
            try {
                if (response.isSuccessful) {
                    TrainingSettings.Account.userInfo = result
                    val data: ThirdTokenDto =
                        GsonUtils.fromJson<ThirdTokenDto>(result, object : TypeToken<ThirdTokenDto>() {}.type)
                    // Joins type and token with a space: for example, token_type bearer and
                    // access_token abc give "bearer abc".
                    TrainingSettings.Account.token = "${data.token_type} ${data.access_token}"
                    TrainingSettings.Account.refreshToken = "${data.refresh_token}"
                    TrainingSettings.Account.phone = "${data.staff.phoneNumber}"
                    LGary.e("loadToken", "  response  success--》   ")
                    loginListener?.onSuccess()
                } else {
                    // Only a 400 is treated as a login error that wipes the stored credentials.
                    if (response.code() == 400) {
                        //登陆错误
                        val error: BaseDataModel =
                            GsonUtils.fromJson<BaseDataModel>(result, object : TypeToken<BaseDataModel>() {}.type)
                        TrainingSettings.Account.token = "${""}"
                        TrainingSettings.Account.refreshToken = "${""}"
                        TrainingSettings.Account.userInfo = ""
                        TrainingSettings.Account.userTicket = ""
                        loginListener?.onError(error.msg)
                    } else {

                        val error = GsonUtils.fromJson<BaseDataModel>(result, object : TypeToken<BaseDataModel>() {}.type)
                        loginListener?.onError(error.msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loginListener?.onError(response.message());
            }
        }

        // Network-level failures arrive here without a response and report the exception text.
        override fun failed(call: Call?, e: IOException?) {
            LGary.e("loadToken", "  failed $e")
            loginListener?.onError(e.toString())
        }
    })
}
