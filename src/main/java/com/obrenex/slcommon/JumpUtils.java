/*
 * Opens a customer-service screen after a login check and a ticket request. The screen's class is
 * looked up by name, and user, token, environment and optional product-card data are passed as
 * intent extras.
 */
package com.obrenex.slcommon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slcommon.config.Env;
import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.ToastUtils;

public class JumpUtils {
    public static JumpUtils instance;

    /**
     * Creates the single instance on the first call. `jumpToXinKeFu` is static and does not use
     * it.
     */
    public static JumpUtils getInstall() {
        if (instance == null) {
            synchronized (JumpUtils.class) {
                if (instance == null) {
                    instance = new JumpUtils();
                }
            }
        }
        return instance;
    }

    public static void jumpToXinKeFu(final Context context, final String pic, final String url, final String... desc) {
        // When `checkLogin` returns false, nothing happens here.
        if (LoginUtils.getInstance().checkLogin(context)) {
            // The loading dialog shown here is dismissed in both the success and failure
            // callbacks.
            LoadingDialogUtils.getInstance().showDialog(context);
            // The context is cast to `LifecycleOwner`, so callers must pass one that implements
            // it, or the cast throws `ClassCastException`.
            CommonRequestUtils.getInstance().getTicket((LifecycleOwner) context, "ZT", new CommonCallBack<String>() {
                @Override
                public void onSucceed(String data) {
                    LoadingDialogUtils.getInstance().dismissDialog();
                    try {
                        // The activity is resolved at runtime. If the class is absent, the
                        // exception is printed and no screen opens, with the dialog already
                        // dismissed.
                        Class<?> activity = Class.forName("com.telneria.circle.customerServer.CustomerActivity");
                        Intent intent = new Intent(context, activity);
                        intent.putExtra("env", Env.getXinKeFuENV());
                        intent.putExtra("ticket", data);
                        // companyId is an empty string when there is no user info.
                        intent.putExtra("companyId", LoginUtils.getInstance().getUserInfo() != null ? LoginUtils.getInstance().getUserInfo().openId : "");
                        intent.putExtra("token", LoginUtils.getInstance().getToken());
                        intent.putExtra("channelNo", "xzg20201210");
                        //可传递点击的商品信息（图片、链接、描述）作为卡片
                        if (!TextUtils.isEmpty(pic) && !TextUtils.isEmpty(url) && desc != null && desc.length > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pic", pic);
                            bundle.putString("url", url);
                            bundle.putStringArray("desc", desc);
                            intent.putExtra("cardInfo", bundle);
                        }
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    LoadingDialogUtils.getInstance().dismissDialog();
                    // On failure the throwable's message is shown as a short toast.
                    ToastUtils.showShort(throwable.getMessage());
                }
            });
        }
    }
}
