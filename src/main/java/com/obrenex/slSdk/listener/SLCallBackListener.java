package com.obrenex.slSdk.listener;

/** Hears the answer of an SDK server call: the code and body, or the failure's message. */
public interface SLCallBackListener {

    void onCallbackSuccess(int code, Object data);

    void onCallbackFail(String msg);
}
