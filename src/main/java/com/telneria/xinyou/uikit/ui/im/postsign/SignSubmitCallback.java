/*
 * Handles the server's reply to a signature submission from PostSignActivity, reading that
 * activity's fields directly. On success it shows a custom bottom toast and opens the notice list
 * screen by class name with the environment, session and user details. It then asks a React Native
 * view manager, through reflection, to refresh, and closes the activity. On error it toasts the
 * server message, logs it and also closes the activity.
 */
package com.telneria.xinyou.uikit.ui.im.postsign;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyLayoutToastBinding;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.ui.ToastUtil;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.platform.h5.pulgin.cameralibrary.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class SignSubmitCallback implements OnResponseCallback {
    private final PostSignActivity activity;

    SignSubmitCallback(PostSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object o) {
        // Hides the loading dialog shown when the user confirmed the submission.
        activity.loadingDialog.dismissDialog();
        XyLayoutToastBinding toastViewBinding = XyLayoutToastBinding.inflate(activity.getLayoutInflater());
        TextView textView = (toastViewBinding.textView);
        textView.setText("签署完毕");
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM, 0, 0);
        ToastUtils.getDefaultMaker().show(toastViewBinding.getRoot());

        WritableMap writableMap = Arguments.createMap();
        // code 1 is the payload sent with the refresh event below.
        writableMap.putInt("code",1);
        Intent intent = new Intent();
        // Named by string, so the target class need not be on this module's compile path; the
        // notice is identified by groupId and afficheId.
        intent.setClassName(activity, "com.telneria.circle.group.RnNoticeListPreloadReactActivity");
        intent.putExtra("env", XYGlobalVariables.share().obtainEnvironment());
        intent.putExtra("token", XYGlobalVariables.share().obtainAccessToken());
        intent.putExtra("groupId", activity.groupId);
        intent.putExtra("noticeId", activity.afficheId);
        intent.putExtra("userId", XYGlobalVariables.share().obtainUserInfo().getUserId());
        intent.putExtra("userName", XYGlobalVariables.share().obtainUserInfo().getUserName());
        ActivityUtils.startActivity(intent);

        try {
            // Also looked up by name. Any lookup or invocation failure ends in the empty catch,
            // and the activity still finishes.
            Class<?> event = Class.forName("com.telneria.circle.group.RnGroupCacheViewManager");
            Method refreshEventEmitter = event.getDeclaredMethod("refreshEventEmitter", ReactContext.class, String.class, WritableMap.class);
            Field mCurrentReactContext = event.getDeclaredField("mCurrentReactContext");
            mCurrentReactContext.setAccessible(true);
            // Only SIGN_TYPE_GROUP and SIGN_TYPE_NOTICE_LIST trigger the refresh; SIGN_TYPE_NOTICE
            // and any other value skip it. Each refresh creates a new manager and passes that
            // instance's own mCurrentReactContext to the call.
            if (activity.rnType == PostSignActivity.SIGN_TYPE_GROUP){
                Object manager = event.newInstance();
                refreshEventEmitter.invoke(manager, mCurrentReactContext.get(manager),"refreshEventEmitter", writableMap);
            }else if (activity.rnType == PostSignActivity.SIGN_TYPE_NOTICE_LIST){
                Object manager = event.newInstance();
                refreshEventEmitter.invoke(manager, mCurrentReactContext.get(manager),"refreshEventEmitter", writableMap);
            }
        } catch (Exception e) {
            // reflection failures are ignored
        }

        activity.finish();
    }

    @Override
    public void error(int code, String message) {
        ToastUtil.getInstance()._short(activity,message);
        LogUtil.e(code+"====="+message);
        // The activity closes on error too, so a failed signature has to be redrawn after the
        // screen is reopened.
        activity.finish();
    }
}
