/*
 * Defines a base for named JavaScript bridge handlers: handler passes the request data to
 * onRequest, then builds a reply either synchronously from onResponse() or asynchronously through
 * onResponse(ResultCallback), and sends it back as JSON through the bridge callback. The async
 * flag selects which of the two onResponse methods is called. Handlers compare and hash by
 * getMethodName, so a set holds at most one handler per non-empty name.
 */
package com.obrenex.slwebview.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obrenex.slutils.ThreadUtils;
import com.telneria.module_xy.CallBackModel;
import com.obrenex.slwebview.view.BaseWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public abstract class BaseBridgeHandler implements BridgeHandler {
    public boolean async;
    public BaseWebView webView;

    public BaseBridgeHandler() {
        this(false);
    }

    public BaseBridgeHandler(boolean async) {
        this.async = async;
    }

    public void bind(BaseWebView webView) {
        this.webView = webView;
    }

    public Context getContext() {
        return webView == null ? null : webView.getContext();
    }

    public abstract String getMethodName();

    public abstract void onRequest(String data);

    public CallBackModel onResponse() {
        return null;
    }

    public void onResponse(final ResultCallback callback) {
    }

    @Override
    public void handler(String data, final CallBackFunction callback) {
        // onRequest runs before either response path.
        onRequest(data);
        if (async) {
            onResponse(new ResultCallback() {
                @Override
                public void onCallback(final CallBackModel model) {
                    // A null model sends no reply, and the bridge callback is never invoked.
                    if (model != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The async reply is serialized with fastjson and posted to the UI
                                // thread, whatever thread the subclass calls back on.
                                callback.onCallBack(JSON.toJSONString(model));
                            }
                        });
                    }
                }
            });
        } else {
            CallBackModel model = onResponse();
            if (model != null) {
                callback.onCallBack(new Gson().toJson(model));
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BaseBridgeHandler && !TextUtils.isEmpty(getMethodName()) && getMethodName().equals(((BaseBridgeHandler) obj).getMethodName());
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(getMethodName()) ? 1466283024 : getMethodName().hashCode();
    }
}
