package com.beltabex.sdk.listener;

/** The answer to a permission request. */
public interface BeltaBexReqPermissinListener {

    void onSuccess();

    void onFail(String msg);
}
