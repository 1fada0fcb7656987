/*
 * Handles a tap on a push notification. When the stored login flag is false, it opens
 * SplashActivity in a new task. When logged in, it serializes the UMessage to JSON and parses that
 * as OffTimeMessageData. A business type "2001" with a data payload is treated as an incoming
 * call: the payload is parsed into a CallReflectBean, an IM ticket is requested through ImCreator,
 * and on success the bean carrying the ticket is passed to RTC as a call-in. Most other cases,
 * including a ticket error, launch the main activity with fixed arguments.
 */
package com.telneria.xxp.push.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.SPreference
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.api.ImCreator
import com.telneria.xxp.SplashActivity
import com.telneria.xxp.push.bean.OffTimeMessageData
import com.jovial.trtc.core.RTC
import com.jovial.trtc.http.bean.CallReflectBean
import com.google.gson.reflect.TypeToken
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class MessageNotificationClickHandler : UmengNotificationClickHandler() {
    override fun launchApp(context: Context?, message: UMessage?) {
        val intent = Intent()
        val isLogin = SPreference.getPreference().getBoolean("is_login", false)
        if (isLogin) {
            if (context != null) {
                // Serializing the message and parsing it again maps its fields onto
                // OffTimeMessageData by name, so data can be null and is checked null-safely
                // below.
                val data: OffTimeMessageData? = GsonUtils.fromJson<OffTimeMessageData>(GsonUtils.toJson(message), OffTimeMessageData::class.java)

                if (data?.extra != null) {

                    // equals on a nullable String returns false for a null type, so that case
                    // falls through to the main-activity launch.
                    if (data.extra?.bussinessType.equals("2001")) {
                        if (data.extra?.data != null) {
                            // If the payload parses to null, handling stops here and no activity
                            // is opened.
                            val bean = GsonUtils.fromJson<CallReflectBean>(data.extra?.data, object : TypeToken<CallReflectBean>() {}.type)
                                ?: return
                            // Without a cached user, handling also stops and nothing is opened.
                            val user = XYGlobalVariables.share().obtainUserInfo() ?: return

                            // A call placed by the logged-in user is not answered
                            if (!TextUtils.isEmpty(user.userId) && user.userId == bean.callingUserId) {
                                return
                            }

                            // The ticket must be set on the bean before it is serialized, because
                            // RTC receives only the JSON string.
                            val imCreatorListener = object : ImCreator.ImCreatorListener {
                                override fun success(ticket: String) {
                                    bean.ticket = ticket
                                    val json = GsonUtils.toJson(bean)
                                    context?.let { context ->
                                        RTC.build(context).callin(json)
                                    }
                                }

                                override fun error(errorMsg: String) {
                                    Log.e("UMLog", "createImTicket error:$errorMsg")
                                    ARouterLauncher.launcherMainActivity("1", 1)
                                }
                            }
                            // What happens next is decided only in the listener: success answers
                            // the call, and error falls back to the main activity.
                            ImCreator.createImTicket("151", user.companyId, null, null, imCreatorListener)
                        } else {
                            ARouterLauncher.launcherMainActivity("1", 1)
                        }
                    } else {
                        ARouterLauncher.launcherMainActivity("1", 1)
                    }

                } else {
                    ARouterLauncher.launcherMainActivity("1", 1)
                }

                // This is reached on every logged-in tap with a context, except the early returns
                // above.
                Log.d("UMLog", "在线消息推送")
            }
        } else {
            context?.let {
                // NEW_TASK is needed because the context passed in may not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setClass(context, SplashActivity::class.java)
                context?.startActivity(intent)
            }
        }
        Log.d("UMLog", "launchApp")
    }

    /**
     * Keeps the base handler's behaviour and only adds a log line.
     */
    override fun dealWithCustomAction(context: Context?, message: UMessage?) {
        super.dealWithCustomAction(context, message)
        Log.d("UMLog", "dealWithCustomAction")
    }


}
