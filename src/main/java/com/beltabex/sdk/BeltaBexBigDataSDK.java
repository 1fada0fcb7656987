package com.beltabex.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.beltabex.sdk.listener.BeltaBexCallbackListener;
import com.beltabex.sdk.net.BeltaBexHttpConfig;
import com.beltabex.sdk.net.BeltaBexHttpUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Big-data SDK: collects user behaviour events (from native code, or from H5 through a bridge
 * handler) and posts them to the big-data server set by BeltaBexHttpConfig.
 */
public class BeltaBexBigDataSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** Turns the SDK's logging on or off. */
    public static void setDebug(boolean debug) {
        BeltaBexHttpConfig.getInstance().setEnabled(debug);
    }

    /**
     * Records one behaviour event and posts it; with a listener, the server's answer goes to it.
     * Nothing is sent while no server is set.
     */
    public static void beltaBexAddUserBehaviorData(Context context, String appKey, String channel, String userId,
                                                   String userName, String pageName, String eventId, String action,
                                                   String eventDesc, Map<String, ?> extras,
                                                   BeltaBexCallbackListener listener) {
        Map<String, Object> event = new HashMap<>();
        event.put("appKey", appKey);
        event.put("channel", channel);
        event.put("userId", userId);
        event.put("userName", userName);
        event.put("pageName", pageName);
        event.put("eventId", eventId);
        event.put("action", action);
        event.put("eventDesc", eventDesc);
        Context from = context != null ? context : sContext;
        event.put("packageName", from == null ? "" : from.getPackageName());
        event.put("time", System.currentTimeMillis());
        if (extras != null) event.put("extras", extras);
        String url = BeltaBexHttpConfig.getInstance().getBehaviorUrl();
        if (TextUtils.isEmpty(url)) return;
        if (listener == null) {
            BeltaBexHttpUtil.post(url, null, event);
        } else {
            BeltaBexHttpUtil.post(url, null, event, listener, null);
        }
    }

    /**
     * Lets the page post events through the named bridge handler: the handler's data is a JSON
     * object of event fields, and the server's answer goes back through the H5 callback.
     */
    public static void registerHandler(Activity activity, BridgeWebView webView, String handlerName) {
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> event;
                try {
                    event = BeltaBexHttpUtil.gson.fromJson(data,
                            new TypeToken<Map<String, Object>>() { }.getType());
                } catch (JsonParseException e) {
                    event = null;
                }
                String url = BeltaBexHttpConfig.getInstance().getBehaviorUrl();
                if (event == null || TextUtils.isEmpty(url)) {
                    function.onCallBack("{\"status\":0}");
                    return;
                }
                BeltaBexHttpUtil.post(url, null, event, new BeltaBexCallbackListener() {
                    @Override
                    public void onSuccess(CallBackFunction callback, int code, String result) {
                        callback.onCallBack(result);
                    }

                    @Override
                    public void onFail(CallBackFunction callback, String message) {
                        callback.onCallBack("{\"status\":0,\"msg\":" + BeltaBexHttpUtil.gson.toJson(message) + "}");
                    }
                }, function);
            }
        });
    }
}
