// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, X5 flavour, not served): an X5 WebView whose pages
// call native handlers by name (window.WebViewJavascriptBridge.callHandler / send) and get answers back,
// and whose native side calls the page's registered handlers (callHandler). Messages travel through a
// JavascriptInterface one way and evaluateJavascript the other.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},handlers={},seq=0,def=null;"
            + "function call(name,data,cb){var id='';if(cb){id='cb_'+(++seq)+'_'+Date.now();cbs[id]=cb;}"
            + "_jsbridge.call(name||'',typeof data==='string'?data:JSON.stringify(data===undefined?null:data),id);}"
            + "window.WebViewJavascriptBridge={init:function(h){def=h;},registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:call,send:function(data,cb){call('',data,cb);},"
            + "_fromNative:function(m){if(m.responseId){var c=cbs[m.responseId];if(c){c(m.data);delete cbs[m.responseId];}return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:def;if(!h)return;"
            + "h(m.data,function(r){if(m.callbackId)_jsbridge.respond(m.callbackId,typeof r==='string'?r:JSON.stringify(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // The library carries page messages through special addresses that its WebViewClient
        // intercepts, with its script loaded from the app's assets; this stub uses a
        // JavascriptInterface named _jsbridge and an inline script instead, so URL interception
        // plays no part here.
        addJavascriptInterface(new Channel(), "_jsbridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) handlers.remove(handlerName);
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        callHandler(null, data, responseCallback);
    }

    /** The form some callers use for callHandler. */
    public void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        callHandler(handlerName, data, responseCallback);
    }

    /** Calls the handler the page registered under handlerName; its answer comes to responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            m.put("data", data);
            if (responseCallback != null) {
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, responseCallback);
                m.put("callbackId", id);
            }
        } catch (Exception ignored) {
        }
        if (startupMessages != null) startupMessages.add(m);
        else dispatch(m);
    }

    /** Called by BridgeWebViewClient once a page has loaded: installs the page side and flushes queued calls. */
    void injectBridge() {
        loadUrl(BRIDGE_JS);
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) for (JSONObject m : queued) dispatch(m);
    }

    private void dispatch(JSONObject message) {
        final String js = "javascript:WebViewJavascriptBridge._fromNative(" + message + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) loadUrl(js);
        else main.post(() -> loadUrl(js));
    }

    /** The page's way in: runs a native handler, and routes the page's answers to native callbacks. */
    private class Channel {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            main.post(() -> {
                BridgeHandler h = handlerName == null || handlerName.isEmpty() ? defaultHandler : handlers.get(handlerName);
                if (h == null) return;
                h.handler(data, answer -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    JSONObject m = new JSONObject();
                    try {
                        m.put("responseId", callbackId);
                        m.put("data", answer);
                    } catch (Exception ignored) {
                    }
                    dispatch(m);
                });
            });
        }

        @JavascriptInterface
        public void respond(final String responseId, final String data) {
            main.post(() -> {
                CallBackFunction f = responseCallbacks.remove(responseId);
                if (f != null) f.onCallBack(data);
            });
        }
    }
}
