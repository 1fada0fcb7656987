package com.obrenex.slSdk;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.obrenex.slSdk.enmu.SlEnvironmentEnum;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.MD5Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shopping/life SDK's entry: app key and secret, share platforms, server environment, the
 * host's login page, and the services the host calls (QR scan, parameter signature check).
 */
public class SLSDK {

    private static final SLSDK INSTANCE = new SLSDK();

    private Application application;
    private String appKey;
    private String channel;
    private String appSecret;
    private String weixinAppId;
    private String weixinAppSecret;
    private boolean bndIM;
    private boolean bndCode;
    private boolean bndCopyLink;
    private SlEnvironmentEnum environment = SlEnvironmentEnum.SL_SDK_ONLINE;
    private Class<?> loginActivity;

    public static SLSDK getInstance() {
        return INSTANCE;
    }

    public SLSDK init(Application application, String appKey, String channel, String appSecret) {
        this.application = application;
        this.appKey = appKey;
        this.channel = channel;
        this.appSecret = appSecret;
        AppGlobals.init(application);
        return this;
    }

    public SLSDK setPlatformWeixin(String appId, String appSecret) {
        this.weixinAppId = appId;
        this.weixinAppSecret = appSecret;
        return this;
    }

    /** Offers sharing to the app's own chat. */
    public SLSDK setPlatformBndIM() {
        bndIM = true;
        return this;
    }

    /** Offers sharing as a code picture. */
    public SLSDK setPlatformBndCode() {
        bndCode = true;
        return this;
    }

    /** Offers copying the link. */
    public SLSDK setPlatformBndCopyLink() {
        bndCopyLink = true;
        return this;
    }

    public SLSDK setDebug(boolean debug) {
        LogUtils.setLogsDebug(debug);
        return this;
    }

    public SLSDK setSdkEnvironment(SlEnvironmentEnum environment) {
        this.environment = environment;
        return this;
    }

    /** The host's login page, opened when an SDK page needs a logged-in user. */
    public SLSDK registerLoginActivity(Class<?> loginActivity) {
        this.loginActivity = loginActivity;
        return this;
    }

    /** Opens the QR scanner; its result comes back to the activity under requestCode. */
    public void slQrCodeScan(Activity activity, int requestCode) throws SLException {
        try {
            activity.startActivityForResult(new Intent().setClassName(activity,
                    "com.obrenex.slSdk.qrCode.activity.QRCodeActivity"), requestCode);
        } catch (ActivityNotFoundException e) {
            throw new SLException("QR scanner unavailable");
        }
    }

    /**
     * Checks the map's "sign": the upper-case MD5 of its other non-empty parameters (less the
     * ignored ones) as sorted "k=v" joined by "&", followed by "&key=" and the key (the SDK's app
     * secret when none is given).
     */
    public static boolean slCheckParmas(Map<String, String> params, String key, String[] ignoreParams) {
        String sign = params.get("sign");
        if (TextUtils.isEmpty(sign)) return false;
        return sign.equalsIgnoreCase(sign(params, TextUtils.isEmpty(key) ? INSTANCE.appSecret : key, ignoreParams));
    }

    static String sign(Map<String, String> params, String key, String[] ignoreParams) {
        List<String> ignored = Arrays.asList(ignoreParams == null ? new String[0] : ignoreParams);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (ignored.contains(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append("&key=").append(key == null ? "" : key);
        return MD5Utils.getMD5(sb.toString()).toUpperCase();
    }
}
