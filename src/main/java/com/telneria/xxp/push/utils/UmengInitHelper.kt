/*
 * Sets up the Umeng analytics, share and push SDKs and turns push payloads into local
 * notifications that open MainActivity. init configures the SDK and the WeChat and QQ share
 * platforms, then calls initPush, which registers the push agent and the Xiaomi, Huawei, Vivo and
 * Oppo channels and installs a message handler. Both handler callbacks convert the UMessage to
 * JSON with Gson, parse it into UmengMessageData and hand it to createNotification.
 * createNotification sets up the channel, the click intent and the HTML-formatted text, and
 * updates the launcher badge. The lazily obtained notificationManager is shared by the handler and
 * createNotification.
 */
package com.telneria.xxp.push.utils

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.telneria.common.network.config.HttpUrlConfig
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xxp.BadgeUtil
import com.telneria.xxp.GalaxyApplication
import com.telneria.xxp.MainActivity
import com.telneria.xxp.R
import com.telneria.xxp.push.bean.UmengMessageData
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import io.reactivex.disposables.Disposable
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import kotlin.random.Random

class UmengInitHelper {

    fun init(app: Application) {
        LogUtil.d("UMLog", "UmengInitHelper init()")
        // UMConfigure.init runs before the push agent and the share platforms are configured. The
        // app key and secret are read from HttpUrlConfig.httpUrl.
        UMConfigure.init(
            app, HttpUrlConfig.httpUrl.getUmengAppKey(),
            "galaxy", UMConfigure.DEVICE_TYPE_PHONE, HttpUrlConfig.httpUrl.getUmengAppSecret()
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PlatformConfig.setWeixin(HttpUrlConfig.httpUrl.weChatAppID, HttpUrlConfig.httpUrl.weChatAppSecret)
        PlatformConfig.setQQZone(HttpUrlConfig.httpUrl.tencentAppId, HttpUrlConfig.httpUrl.tencentAppKey)
        // Push setup runs last, after UMConfigure.init and the share platform keys have been
        // applied.
        initPush(app)
    }

    @SuppressLint("CheckResult")
    private fun initPush(app: Application) {
        val env: Int by SPreference("evn", 0)
        val mPushAgent = PushAgent.getInstance(app)
        // deviceTokens is a delegated property backed by SPreference under the key device_token,
        // so the assignment in onSuccess goes through that delegate; until then it holds the empty
        // default.
        var deviceTokens: String by SPreference("device_token", "")
        mPushAgent.resourcePackageName = "com.telneria.xxp"
        mPushAgent.displayNotificationNumber = 0
        val messageHandler = object: UmengMessageHandler() {
            // Returns null for a null message and for any bussinessType not listed below, such as
            // 1000 or 1001. Every listed branch builds the same notification, so for example
            // "1004" takes the combined branch with 1002 and produces the same result as "2001".
            override fun getNotification(context: Context?, msg: UMessage?): Notification? {
                if (msg == null)
                    return null
                var mNotification: Notification? = null
                // The JSON round trip maps the UMessage fields onto UmengMessageData. A null
                // anywhere in the a.nameValuePairs.extra.nameValuePairs chain makes the when below
                // match nothing, leaving mNotification null.
                val gson = GsonUtils.toJson(msg)
                val umengMessageData = GsonUtils.fromJson(
                    gson,
                    UmengMessageData::class.java
                )
                when (umengMessageData.a?.nameValuePairs?.extra?.nameValuePairs?.bussinessType) {
                    Message_IM_Notices_Type ->
                        mNotification = createNotification(app, umengMessageData)
                    Message_Message_Notices_Type ->
                        mNotification = createNotification(app, umengMessageData)
                    Message_Notices_Type,Message_TODO_Notices_Type -> {
                        mNotification = createNotification(app, umengMessageData)
                    }
                    MESSAGE_MESSAGE_VIDEO_CALL -> {
                        mNotification = createNotification(app, umengMessageData)
                    }
                }

                return mNotification

            }

            override fun getClickPendingIntent(context: Context?, msg: UMessage?): PendingIntent {
                return super.getClickPendingIntent(context, msg)
            }

            // Unlike getNotification, this path builds a notification whatever the bussinessType
            // is. It posts with id 0, so each custom message replaces the one previously shown
            // under that id.
            override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
                super.dealWithCustomMessage(context, msg)
                if (msg != null) {
                    val gson = GsonUtils.toJson(msg)
                    val umengMessageData = GsonUtils.fromJson(
                        gson,
                        UmengMessageData::class.java
                    )
                    val builder = createNotification(app, umengMessageData)
                    notificationManager.notify(0, builder)
                }
            }
        }

        //注册推送服务
        mPushAgent.register(object : IUmengRegisterCallback {
            // Called by the SDK with the token for this device; the value is only stored and
            // logged here.
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                deviceTokens = deviceToken
                LogUtils.dTag("UMLog", "推送注册成功，devicetoken=$deviceToken")
            }

            override fun onFailure(s: String, s1: String) {
                LogUtils.dTag("UMLog", "注册失败：--> " + "s: " + s + " ,s1: " + s1)
            }
        })
        // The vendor channels are registered after the main agent, each with credentials read from
        // HttpUrlConfig.httpUrl, except Huawei and Vivo, which take only the application.
        MiPushRegistar.register(
            app,
            HttpUrlConfig.httpUrl.xiaomiID,
            HttpUrlConfig.httpUrl.xiaomiKey
        )
        HuaWeiRegister.register(app)
        VivoRegister.register(app)
        OppoRegister.register(
            app,
            HttpUrlConfig.httpUrl.oppoKey,
            HttpUrlConfig.httpUrl.oppoSecret
        )
        mPushAgent.setPushIntentServiceClass<com.umeng.message.UmengMessageService>(null)
        mPushAgent.notificationClickHandler = MessageNotificationClickHandler()
        mPushAgent.setNotificaitonOnForeground(false)
        // The handler is installed before onAppStart, so messages handled after start go through
        // getNotification and dealWithCustomMessage above.
        mPushAgent.setMessageHandler(messageHandler)
        mPushAgent.onAppStart()
        mPushAgent.setPushCheck(false);
    }


    /**
     * Builds the notification shown for a push payload. The whole a.nameValuePairs object is
     * passed to MainActivity as JSON, the title and HTML text are taken from body, and the badge
     * is set from extra when extra is present.
     */
    private fun createNotification(
        context: Context,
        message: UmengMessageData
    ): Notification {
        val body = message.a?.nameValuePairs?.body
        val extra = message.a?.nameValuePairs?.extra
        val intentMainActivity = Intent(
            context,
            MainActivity::class.java
        )
        // MainActivity reads the payload back from the Um_Push_Empty_Online extra.
        intentMainActivity.putExtra(
            Um_Push_Empty_Online,
            GsonUtils.toJson(message.a?.nameValuePairs)
        )
        val builder: NotificationCompat.Builder
        // On API 26 and later, the PRIMARY_CHANNEL channel is created on every call. Android keeps
        // the importance of an existing channel, so changing IMPORTANCE_DEFAULT here does not
        // affect installs that already have it. The user-visible channel name is the
        // Message_IM_Notices_Type string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    PRIMARY_CHANNEL,
                    Message_IM_Notices_Type,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationChannel.lightColor = Color.WHITE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.canShowBadge()
            notificationManager.createNotificationChannel(notificationChannel)
            //创建通知栏
            builder =
                NotificationCompat.Builder(
                    context,
                    PRIMARY_CHANNEL
                )
        } else {
            builder = NotificationCompat.Builder(context)
        }
        intentMainActivity.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        intentMainActivity.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intentMainActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intentMainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The request code is random, so separate notifications usually get distinct
        // PendingIntents, each with its own extras. FLAG_CANCEL_CURRENT replaces any intent that
        // does share a code.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random(System.currentTimeMillis()).nextInt(),
            intentMainActivity,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val text = body?.nameValuePairs?.text
        // FROM_HTML_MODE_LEGACY is the API 24 form; older versions fall back to the one-argument
        // call.
        val notifyText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
        val title = body?.nameValuePairs?.title
        builder.setContentTitle(title)
            .setContentText(notifyText)
            .setTicker("$title:$notifyText")
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(R.mipmap.icon_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val mNotification = builder.build()
        mNotification.flags = mNotification.flags or Notification.FLAG_AUTO_CANCEL
        if (extra != null) {
            val nameValuePairs = extra.nameValuePairs
            if (nameValuePairs != null) {
                // For a payload with badge 2 and 3 unread work messages, the badge is set to 5.
                // The badge is left unchanged when extra or its nameValuePairs is null.
                val count = nameValuePairs.badge + XYGlobalVariables.share().obtainWorkMessageUnread()
                BadgeUtil().setBadgeCount(context, count)
            }
        }
        return mNotification
    }
    /**
     * The type codes are compared with bussinessType in getNotification; 1000, 1001 and
     * approvalChange are not matched there. PRIMARY_CHANNEL is the notification channel id.
     */
    companion object {

        const val PRIMARY_CHANNEL = "TelneriaGalaxy"
        //默认的消息类型
        const val Message_Default_Type = "1000"
        //应用 注销type
        const val Message_Login_OUT_Type = "1001"
        //应用 通知 type
        const val Message_Notices_Type = "1002"
        //IM 通知
        const val Message_IM_Notices_Type = "1003"
        //TOdo type
        const val Message_TODO_Notices_Type = "1004"
        const val Message_Message_Notices_Type = "1005"
        const val Um_Push_Empty_Online = "UmPushEmptyOnline"

        const val MESSAGE_MESSAGE_VIDEO_CALL = "2001"
        const val MESSAGE_APPROVAL_CHANGE = "approvalChange"
    }
    /**
     * Fetched from GalaxyApplication.mGalaxyApplication rather than the Application passed to
     * init, on the first notification that is built or posted.
     */
    private val notificationManager by lazy {
        GalaxyApplication.mGalaxyApplication.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }
    private var disposable: Disposable? = null
}
