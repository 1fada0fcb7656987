package com.obrenex.slSdk.listener;

/** The answer to a permission request made through SLSDK. */
public interface SlReqPermissinListener {

    void onSuccess();

    void onFail(String msg);
}
