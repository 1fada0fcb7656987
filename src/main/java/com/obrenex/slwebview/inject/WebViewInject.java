/*
 * Bridges page JavaScript to native handlers through one shared instance. inject exposes it as
 * nativeCaller, and postMessage parses each message, stores it under its callback id, picks a
 * handler by action and queues it through ThreadUtils.runOnUiThread. invokeCallback takes the
 * stored message back out and loads a script calling the page function named by that id. with ties
 * lifecycleActive to a LifecycleOwner; while it is false, both entry points do nothing.
 */
package com.obrenex.slwebview.inject;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slutils.ThreadUtils;
import com.obrenex.slwebview.view.BaseWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewInject {
    public static final WebViewInject sInstance = new WebViewInject();

    /**
     * Maps an action to a handler class, and postMessage makes a fresh instance per message.
     */
    public Map<String, Class<? extends JsHandler>> handlerClasses;
    public JsHandler defaultHandler;
    public BaseWebView webView;
    /**
     * Filled on the JavaScript bridge thread and drained on the UI thread, hence a concurrent map.
     */
    public Map<String, JSONObject> pendingRequests;
    public volatile boolean lifecycleActive;

    public static WebViewInject getInstance() {
        return sInstance;
    }

    public WebViewInject() {
        this.handlerClasses = new HashMap<>();
        defaultHandler = new DefaultHandler();
        pendingRequests = new ConcurrentHashMap<>();
    }

    public void addHandler(String action, Class<? extends JsHandler> clz) {
        handlerClasses.put(action, clz);
    }

    public void inject(BaseWebView webView) {
        this.webView = webView;
        this.webView.addJavascriptInterface(this, "nativeCaller");

        // Registered after any earlier addHandler call, so a custom getDeviceInfo mapping only
        // takes effect if added after inject.
        addHandler("getDeviceInfo", DeviceInfoHandler.class);
        pendingRequests.clear();
    }

    public void invokeCallback(String callbackId, JSONObject data) {
        JSONObject callbackJson = new JSONObject();
        if (lifecycleActive && webView != null && data != null && !TextUtils.isEmpty(callbackId)) {

            // remove, not get, so each stored message is answered at most once with the id and
            // action it came with.
            JSONObject messageJson = pendingRequests.remove(callbackId);
            if (messageJson != null) {
                try {
                    callbackJson.put(JsHandler.sKeyId, messageJson.optString(JsHandler.sKeyId));
                    callbackJson.put(JsHandler.sKeyAction, messageJson.optString(JsHandler.sKeyAction));
                    callbackJson.put(JsHandler.sKeyPlatform, "android");
                    callbackJson.put(JsHandler.sKeyData, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs even when nothing matched, and the page function then receives {}.
            webView.loadUrl(buildCallbackScript(callbackId, callbackJson));
        }
    }

    private static String buildCallbackScript(String callbackId, JSONObject callbackJson) {
        // Example: "app.cb.done" splits into app, cb, done, the loop walks to window.app.cb and
        // done(json) is called. If window.app is missing, o becomes undefined, undefined!=null is
        // false, and nothing is called. quote keeps quotes in the id inside the literal.
        return "javascript:(function(){var p=" + JSONObject.quote(callbackId) + ".split('.'),o=window;"
                + "for(var i=0;i<p.length-1&&o!=null;i++)o=o[p[i]];"
                + "var n=p[p.length-1];"
                + "if(o!=null&&typeof o[n]==='function')o[n](" + callbackJson.toString() + ");})()";
    }

    /**
     * Android calls this on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        if (TextUtils.isEmpty(message) || !lifecycleActive)
            return;

        try {
            JSONObject json = new JSONObject(message);
            final String callbackId = json.optString(JsHandler.sKeyCallback);
            String action = json.optString(JsHandler.sKeyAction);
            // optString gives "" for a missing key, so ConcurrentHashMap never sees a null key. A
            // repeated id replaces the earlier message.
            pendingRequests.put(callbackId, json);

            final JsHandler handler;
            Class<? extends JsHandler> clz = handlerClasses.get(action);
            if (clz == null) {
                handler = defaultHandler;
            } else {
                // Needs an accessible no-argument constructor; otherwise the catch below swallows
                // the error and no reply is sent.
                handler = clz.newInstance();
            }

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject result = handler.dispatchMessage(json);
                    if (result != null)
                        invokeCallback(callbackId, result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WebViewInject with(LifecycleOwner lifecycleOwner) {
        // addObserver replays events up to the owner's current state, so an already created owner
        // switches lifecycleActive on at once. Every event except ON_DESTROY sets it true.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycleActive = false;
                    webView = null;
                } else
                    lifecycleActive = true;
            }
        });
        return this;
    }
}
