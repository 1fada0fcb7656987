package com.obrenex.slSdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beltabex.sdk.permission.BeltaBexPermissionsRequest;
import com.obrenex.slSdk.enmu.SlEnvironmentEnum;
import com.obrenex.slSdk.exception.SLException;
import com.obrenex.slSdk.listener.ISLLocationListener;
import com.obrenex.slSdk.listener.SLCallBackListener;
import com.obrenex.slSdk.listener.SlReqPermissinListener;
import com.obrenex.slSdk.listener.SlShareListener;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.MD5Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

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
    /** The location client of each listener whose request is under way. */
    private final Map<ISLLocationListener, LocationClient> locationRequests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** What the host hands the SDK's pages for this run (its channel, its user's token). */
    private final Map<String, String> hostData = new HashMap<>();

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

    /** Keeps the host's values (slChannel, slToken) for the SDK's pages. */
    public void slSaveData(Map<String, String> data) {
        hostData.putAll(data);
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

    /**
     * One location fix: the listener hears onLocationStart, then onReceiveLocation with the first
     * fix, or onGetLocationTimeOut (with no fix) when none came within timeoutMs.
     */
    public void slSingleLocation(Activity activity, int timeoutMs, boolean needAddress,
                                 final ISLLocationListener listener) throws SLException {
        unregisterLocationListener(listener);
        final LocationClient client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(needAddress);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (finish(listener, client)) listener.onReceiveLocation(location);
            }
        });
        synchronized (locationRequests) {
            locationRequests.put(listener, client);
        }
        listener.onLocationStart();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finish(listener, client)) listener.onGetLocationTimeOut(null);
            }
        }, timeoutMs);
        client.start();
    }

    /** As slSingleLocation, once the location permission is granted; else SLException. */
    public void slSingleLocationAWP(Activity activity, int timeoutMs, boolean needAddress,
                                    ISLLocationListener listener) throws SLException {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SLException("location permission not granted");
        }
        slSingleLocation(activity, timeoutMs, needAddress, listener);
    }

    /** Ends the listener's request, if it is still under way; it hears nothing more. */
    public void unregisterLocationListener(ISLLocationListener listener) {
        LocationClient client;
        synchronized (locationRequests) {
            client = locationRequests.remove(listener);
        }
        if (client != null) client.stop();
    }

    /** True for the first end of this listener's request (its fix or its time-out). */
    private boolean finish(ISLLocationListener listener, LocationClient client) {
        synchronized (locationRequests) {
            if (locationRequests.get(listener) != client) return false;
            locationRequests.remove(listener);
        }
        client.stop();
        return true;
    }

    /**
     * Asks the cashier server at baseUrl for a payment: posts the parameters as JSON (signed with the
     * app secret when needSign) and hands the answer's body to the listener on the main thread.
     */
    public void slpayCash(Activity activity, String baseUrl, Map<String, String> params, boolean needSign,
                          final SLCallBackListener listener) {
        Map<String, String> body = new HashMap<>(params);
        if (needSign) body.put("sign", sign(params, appSecret, null));
        Request request = new Request.Builder().url(baseUrl)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(body).toString())).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onCallbackFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body() == null ? "" : response.body().string();
                mainHandler.post(() -> {
                    if (response.isSuccessful()) listener.onCallbackSuccess(code, text);
                    else listener.onCallbackFail(code + " " + text);
                });
            }
        });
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
    /**
     * Asks for the permissions not yet granted (shown with the given names and icons when there
     * are any); the listener hears success once all are granted, or the refusal text (the given
     * one, else a default) when one is refused.
     */
    public void requestPermissions(Context context, String[] permissions, String[] names, int[] icons,
                                   String refusal, SlReqPermissinListener listener) {
        if (BeltaBexPermissionsRequest.hasPermissions(context, permissions)) {
            listener.onSuccess();
            return;
        }
        BeltaBexPermissionsRequest.requestPermissions(context, permissions, names, icons,
                new BeltaBexPermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onGranted() {
                        listener.onSuccess();
                    }

                    @Override
                    public void onDenied() {
                        listener.onFail(TextUtils.isEmpty(refusal) ? "用户拒绝了获取权限" : refusal);
                    }
                });
    }

    /**
     * Makes the share code of an item (its JSON: what it is and where it leads, as
     * SlShareCodeUtils.readShareCode reads it back from copied text) and puts it on the clipboard.
     */
    public void slShareCodeToClipboard(Context context, String json, SlShareListener listener) throws SLException {
        if (TextUtils.isEmpty(json)) throw new SLException("share data is empty");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            listener.onShareCodeFail(new SLException("no clipboard"));
            return;
        }
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, json));
        listener.onShareCodeSuccess(true, json);
    }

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
