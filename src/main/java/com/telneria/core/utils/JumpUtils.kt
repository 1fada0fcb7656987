/*
 * Fetches a chat ticket from the recruitment API with the account token, stores it in
 * TrainingSettings.Account.userChatTicket, then opens the chat screen. The ticket request's
 * callback parses the reply as BaseDataModel and posts the rest to the main looper, so the stored
 * ticket and the screen launch happen on the UI thread. The first overload can instead go on to
 * requestApplyPosition, which posts an application for a position and opens chat with the serve id
 * and sid from that reply. The ticket is always stored before either follow-up call runs.
 */
package com.telneria.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.model.enterprise.Talent.IMDto
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.rn.loadChatActivity
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Picks a follow-up by the position: seekerId "s1" with positionId 5 goes to requestApplyPosition,
 * while positionId 0, a negative id or null opens chat with an empty id.
 */
fun createUserIdByTicket(seekerId: String?, userId: String?, positionId: Long?, context: Context) {

    val params: MutableMap<String?, String?> = HashMap()
    params["toChannel"] = "xkf"
    var url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=" + "xkf"
    LogUtil.e("xx", "createUserIdByTicket: " + url)
    LogUtil.e("xx", "seekerId: $seekerId   positionId： $positionId")
    OkHttpUtils.getInstance()
        .getDataAsyn(url,TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            @Throws(IOException::class)
            override fun success(call: Call?, response: Response?) {
                // The body must be present or the non-null assertion throws; OkHttp lets string()
                // read a body only once, so the text is kept in tokenJson.
                val tokenJson = response?.body()!!.string()
                Log.e("hrm_test", "  createUserIdByTicket $tokenJson")
                val tokenDto = GsonUtils.fromJson<BaseDataModel>(
                    tokenJson,
                    object : TypeToken<BaseDataModel?>() {}.type
                ) as BaseDataModel

                // The handler is built on the main looper, so the block below runs on the UI
                // thread whatever thread delivered the response.
                Handler(Looper.getMainLooper()).post(Runnable {
                    // Only code 200 goes on; any other code leaves the stored ticket unchanged and
                    // opens nothing.
                    if (tokenDto.code==200) {
                        // The data field must hold a String, or the cast throws inside the posted
                        // block.
                        val im = tokenDto.data as String
                        // Stored before either follow-up so the chat screen and the apply flow
                        // find the new ticket.
                        TrainingSettings.Account.userChatTicket=im
                        // A seekerId alone is not enough; positionId must also be present and
                        // greater than zero.
                        if (seekerId != null && positionId!=null && positionId>0) {
                            requestApplyPosition(seekerId,userId,positionId,context)
                        } else
                        loadChatActivity(context, "")

                    }

                })
            }

            override fun failed(call: Call?, ex: IOException?) {
            }

        })
}

/**
 * Same ticket exchange as the overload above, with no position step: on code 200 the chat opens
 * straight away with fid and toId.
 */
fun createUserIdByTicket(fid: String?, toId: String?, context: Context) {

    val params: MutableMap<String?, String?> = HashMap()
    params["toChannel"] = "xkf"
    var url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=" + "xkf"
    LogUtil.e("xx", "createUserIdByTicket: " + url + "  fid: " + fid + "   toId： " + toId)
    OkHttpUtils.getInstance()
        .getDataAsyn(url,TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            @Throws(IOException::class)
            override fun success(call: Call?, response: Response?) {
                val tokenJson = response?.body()!!.string()
                Log.e("hrm_test", "  createUserIdByTicket $tokenJson")
                val tokenDto = GsonUtils.fromJson<BaseDataModel>(
                    tokenJson,
                    object : TypeToken<BaseDataModel?>() {}.type
                ) as BaseDataModel

                Handler(Looper.getMainLooper()).post(Runnable {
                    if (tokenDto.code==200) {
                        val im = tokenDto.data as String
                        TrainingSettings.Account.userChatTicket=im
                        // Reached only after the ticket has been stored on the main thread.
                        loadChatActivity(context, fid, toId)
                    }

                })
            }

            override fun failed(call: Call?, ex: IOException?) {
            }

        })
}

/**
 * Sends seekerId and positionId as form fields; on code 200 with a non-null data block, chat opens
 * with the returned serveId and sid.
 */
private fun requestApplyPosition(seekerId: String?,userId: String?, positionId: Long, context: Context) {
    var url = HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/boss/apply/applyPosition"
    val params: MutableMap<String?, String?> = HashMap()
    // toString on a null seekerId would send the text "null"; the only caller passes a non-null
    // id.
    params["seekerId"] = seekerId.toString()
    params["positionId"] = positionId.toString()
    LogUtil.e("xx", "requestApplyPosition---url: " + url + "  seekerId: " + seekerId.toString() + "   positionId： " + positionId)

    OkHttpUtils.getInstance()
        .postDataAsyn(url,params, TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            @Throws(IOException::class)
            override fun success(call: Call, response: Response) {
                val tokenJson = response.body()!!.string()
                // An empty body stops here with nothing opened.
                if (!TextUtils.isEmpty(tokenJson)) {
                    val baseDto = GsonUtils.fromJson<IMDto>(tokenJson, object : TypeToken<IMDto?>() {}.type) as IMDto
                    if (baseDto == null) {
                        return
                    }
                    // The code is nullable in IMDto, so it is checked for null before being
                    // compared with 200.
                    if (baseDto.code != null && baseDto.code==200)
                    {
                        //进入聊天界面
                        if (baseDto.data != null) {
                            val id = TrainingSettings.Account.userId
                            var  serveId = baseDto.data!!.serveId
                            loadChatActivity(context, serveId,baseDto.data!!.sid)
                            LogUtil.e("xx", "requestApplyPosition--success")
                        }
                    }

                }
            }

            override fun failed(call: Call, e: IOException) {
            }
        })
}
