/*
 * Handles taps on offline push notifications, reading a JSON payload from the intent's "body"
 * extra. A payload whose extra has business type "2001" is parsed as a CallReflectBean. Unless
 * that call comes from the signed-in user or RTCCallSingle reports it as a repeat, an IM ticket is
 * requested and the bean, with the ticket attached, is passed to RTC as an incoming call. Any
 * other payload, including a null parse result, opens the main screen. It goes through the router
 * when MainActivity is already tracked, and through SplashActivity in a new task when it is not.
 */
package com.telneria.xxp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.common.router.ARouterLauncher;
import com.telneria.common.serveice.SC;
import com.telneria.common.utils.ActivityManagerUtil;
import com.telneria.commonHrm.utils.SharePreferenceUtil;
import com.telneria.export.mine.IUserService;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.ImCreator;
import com.telneria.xxp.push.bean.OffTimeMessageData;
import com.google.gson.reflect.TypeToken;
import com.jovial.trtc.core.RTC;
import com.jovial.trtc.core.RTCCallSingle;
import com.jovial.trtc.http.bean.CallReflectBean;
import com.umeng.message.UmengNotifyClickActivity;

public class MiPushActivity extends UmengNotifyClickActivity {
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        String message = intent.getStringExtra("body");
        // The payload is logged unless the stored "evn" value, which defaults to 0 when absent, is
        // 4; logging has no effect on routing.
        if (SharePreferenceUtil.getInstance(MiPushActivity.this, getPackageName()).getIntValue("evn", 0) != 4)
            LogUtils.e("收到的离线推送:" + message);

        // ActivityManagerUtil's record of a MainActivity instance decides two things: where the
        // ticket's company id comes from, and how a non-call payload is routed.
        if (ActivityManagerUtil.getInstance().hasActivity(MainActivity.class)) {
            //主页面存在
            OffTimeMessageData data = GsonUtils.fromJson(message, OffTimeMessageData.class);
            if (data != null && data.getExtra() != null && "2001".equals(data.getExtra().getBussinessType())) {
                //视觉功能
                CallReflectBean callReflectBean = GsonUtils.fromJson(data.getExtra().getData(), new TypeToken<CallReflectBean>() {
                }.getType());
                final CallReflectBean mCallReflectBean = callReflectBean;
                // A call payload whose data does not parse ends handling here, and no screen is
                // opened.
                if (mCallReflectBean == null) {
                    return;
                }

                String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                // A call whose calling user id equals the signed-in user's id is ignored; an empty
                // local user id skips this check.
                if (!TextUtils.isEmpty(userId) && userId.equals(mCallReflectBean.getCallingUserId())) {
                    return;
                }

                if (!RTCCallSingle.getInstance().isRepeatCall(mCallReflectBean)) {
                    // The ticket request is asynchronous, so the call only starts in the success
                    // callback; on error the call is logged and dropped. On this path the company
                    // id is taken from the selected company in the user service.
                    ImCreator.createImTicket("151", SC.get(IUserService.class).getUserManager().getSelectedCompanyModel().getCompanyId(), null, null, new ImCreator.ImCreatorListener() {
                        @Override
                        public void success(String ticket) {
                            mCallReflectBean.setTicket(ticket);
                            String json = GsonUtils.toJson(mCallReflectBean);
                            // RTC receives the bean serialized back to JSON with its ticket field
                            // filled in.
                            RTC.build(MiPushActivity.this)
                                    .callin(json);
                        }

                        @Override
                        public void error(String error) {
                            LogUtils.e("createImTicket error:" + error);
                        }
                    });
                }
            } else {
                // When the main screen already exists, the router opens it with these arguments
                // instead of going through the splash screen.
                ARouterLauncher.INSTANCE.launcherMainActivity("1", 1);
            }
        } else {
            //主页面不存在
            OffTimeMessageData data = GsonUtils.fromJson(message, OffTimeMessageData.class);
            if (data != null && data.getExtra() != null && "2001".equals(data.getExtra().getBussinessType())) {
                //视觉功能
                CallReflectBean callReflectBean = GsonUtils.fromJson(data.getExtra().getData(), new TypeToken<CallReflectBean>() {
                }.getType());
                final CallReflectBean mCallReflectBean = callReflectBean;
                if (mCallReflectBean == null) {
                    return;
                }

                String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
                if (!TextUtils.isEmpty(userId) && userId.equals(mCallReflectBean.getCallingUserId())) {
                    return;
                }

                if (!RTCCallSingle.getInstance().isRepeatCall(mCallReflectBean)) {
                    // Same flow as the branch above, except that the company id is read from the
                    // global user info.
                    ImCreator.createImTicket("151", XYGlobalVariables.share().obtainUserInfo().getCompanyId(), null, null, new ImCreator.ImCreatorListener() {
                        @Override
                        public void success(String ticket) {
                            mCallReflectBean.setTicket(ticket);
                            String json = GsonUtils.toJson(mCallReflectBean);
                            RTC.build(MiPushActivity.this)
                                    .callin(json);
                        }

                        @Override
                        public void error(String error) {
                            LogUtils.e("createImTicket error:" + error);
                        }
                    });
                }
            } else {
                // Without a main screen, the app is entered through SplashActivity, started in a
                // new task with a "tag" extra of 1.
                Intent intent1 = new Intent();
                intent1.putExtra("tag", 1);
                intent1.setClass(MiPushActivity.this, SplashActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                // This activity finishes 200 ms later on the main looper, after the splash start
                // has been issued; only this path calls finish in this method.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 200);
            }
        }
        Log.d("UMLog", "离线消息推送");
    }
}
