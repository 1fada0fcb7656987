package com.beltabex.sdk.listener;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/** The outcome of an upload started from H5, to be handed back through the H5 callback. */
public interface BeltaBexCallbackListener {
    void onSuccess(CallBackFunction callback, int code, String result);

    void onFail(CallBackFunction callback, String message);
}
