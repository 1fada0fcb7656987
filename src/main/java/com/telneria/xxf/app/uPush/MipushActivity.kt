/*
 * Handles a click on a push notification delivered through Umeng's notify-click activity. The
 * "body" extra is parsed as JSON into UmengMessage, and the fields of its extra are packed into a
 * PushMsgContent parcelable under "NoticesIndexType". A logged-in user goes to MainActivity if
 * AppManager still holds one, and otherwise to the splash activity; anyone else goes to
 * LoginActivity. All of this runs in a task posted to the UIUtils handler, and the activity then
 * finishes itself.
 */
package com.telneria.xxf.app.uPush

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.utils.AppManager
import com.draredex.baselibrary.utils.JsonUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.uPush.entry.PushMsgContent
import com.telneria.xxf.app.uPush.entry.UmengMessage
import com.telneria.xxf.login.APPSplashActivity
import com.telneria.xxf.login.LoginActivity
import com.telneria.xxf.main.MainActivity
import com.umeng.message.UmengNotifyClickActivity

class MipushActivity : UmengNotifyClickActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.crm_activity_mipush)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        // The work runs in a posted task rather than inline, after super.onMessage has returned.
        UIUtils.getHandler().post(Runnable {
            try {
                val body = intent.getStringExtra("body")
                LogUtils.d(Thread.currentThread().name + "MipushActivity->接收到消息：" + body)
                val umengMessage: UmengMessage =
                    JsonUtils.parseJson2Obj(body, UmengMessage::class.java)
                val extra = umengMessage.extra
                //判断是否登录
                if (APPHelp.getInstance().isLogined) {
                    val nextIntent: Intent
                    val mainActivity = AppManager.getAppManager().getActivity(MainActivity::class.java)
                    // Reopening MainActivity is chosen only when AppManager still tracks a live
                    // instance; otherwise the splash activity handles startup and receives the
                    // payload.
                    nextIntent = if (mainActivity != null) {
                        Intent(UIUtils.getContext(), MainActivity::class.java)
                    } else {
                        Intent(UIUtils.getContext(), APPSplashActivity::class.java)
                    }
                    nextIntent.putExtra(
                        "NoticesIndexType",
                        PushMsgContent(
                            extra.getBussinessType(),
                            extra.notifyId,
                            extra.directId,
                            extra.msgCode
                        ) as Parcelable
                    )
                    nextIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(nextIntent)
                } else {
                    val intent = Intent(UIUtils.getContext(), LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // The activity finishes in every case, whether the task succeeded or threw.
                finish()
            }
        })
    }
}
