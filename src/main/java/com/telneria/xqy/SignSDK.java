/*
 * Static entry point for the signing SDK. The host app calls init with a Provider, and the rest of
 * the SDK reaches it through getProvider for the application, image loading, tokens, environment
 * and request interception. startSign opens the contract screen and turns its activity result into
 * a Result callback. initTbs starts the X5 web engine and only logs its completion callbacks.
 * Provider's non-abstract methods are defaults the host may override.
 */
package com.telneria.xqy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo;
import com.telneria.xqy.network.LogUtil;
import com.telneria.xqy.open.OpenContractActivity;
import com.telneria.xqy.util.FileUtils;
import com.telneria.xqy.util.ResultHelper;
import com.telneria.xqy.util.ToastUtils;
import com.telneria.xqy.util.rx.UserSubjectKt;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

import okhttp3.Request;

public class SignSDK {

    public static final int ENV_ONLINE = 0, ENV_DEV = 1, ENV_TEST = 2, ENV_DEMO = 3, ENV_EXPERIENCE = 4;

    /**
     * Null until init is called, so getProvider returns null before then; a later init replaces
     * it.
     */
    private static Provider provider;

    public static void init(Provider provider) {
        SignSDK.provider = provider;
    }

    public static Provider getProvider() {
        return provider;
    }

    /**
     * The result may be null, in which case the outcome is dropped; any result code other than
     * RESULT_OK, including RESULT_CANCELED, is reported as onCancel.
     */
    public static void startSign(Activity activity, String contractId, final Result result) {
        OpenContractActivity.start(activity, contractId, new ResultHelper.ResultListener() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                if (result != null) {
                    if (Activity.RESULT_OK == resultCode) {
                        result.onSuccess();
                    } else {
                        result.onCancel();
                    }
                }
            }
        });
    }

    public static void initTbs(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {

            @Override // x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            public void onViewInitFinished(boolean b) {
                LogUtil.d("initTbs", " onViewInitFinished is " + b);

            }

            @Override
            public void onCoreInitFinished() {
                LogUtil.d("initTbs", " onCoreInitFinished");
            }
        });
    }

    /**
     * app 端提供的一些信息实现
     */
    public static abstract class Provider {

        public abstract Application getApplication();

        public abstract void loadImage(Context context, ImageView imageView, ImageConfig config);

        /**
         * The default ignores the context and shows the message through ToastUtils.showInfo.
         */
        public Toast toast(Context context, String message) {
            return ToastUtils.showInfo(message);
        }

        /**
         * The default ignores the code and shows only the message, using the application as the
         * context.
         */
        public void onTokenFailure(String code, String message) {
            toast(getApplication(), message);
        }

        public String getAccessToken() {
            return null;
        }

        public boolean consoleOut() {
            return false;
        }

        public File getDownloadDirectory(Context context) {
            // This only builds a File for the path from FileUtils; creating the directory is not
            // done here.
            String savePath = FileUtils.getSavePath(context, "Xqy/file_download");
            return new File(savePath);
        }

        /**
         * Abstract, so every host must supply it; the ENV_ constants above are the values defined
         * for it.
         */
        public abstract int getEnvironment();

        public void intercept(Request.Builder builder) {
        }

        public String getDeviceToken() {
            return null;
        }

        public String getAppProduct() {
            return "";
        }

        public void updateUserInfo() {
        }

        /**
         * Reads the cached user synchronously and returns null when there is no user or it has no
         * data bean.
         */
        public DataUserInfo.DataBean getUserData() {
            DataUserInfo userData = UserSubjectKt.getUserSync();
            return userData != null ? userData.getData() : null;
        }

        public String getCompanyId() {
            DataUserInfo userData = UserSubjectKt.getUserSync();
            // Returns null when no user is cached or the user has no data bean; otherwise returns
            // the current company id.
            if (userData != null) {
                DataUserInfo.DataBean data = userData.getData();
                if (null != userData.getData()) {
                    return data.getCurrentCompanyId();
                }
            }
            return null;
        }

        public void setCompanyId(String companyId) {

        }

        public void startContractDetail(Context context, String contractId) {

        }
    }
}
