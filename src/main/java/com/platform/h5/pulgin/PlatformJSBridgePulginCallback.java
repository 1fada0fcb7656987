package com.platform.h5.pulgin;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * What the host does for the bridge web view's page calls (registered by initImpPulgin): forward
 * the page, locate, open another web view, change the title, start an online meeting, enter a
 * group chat, and the pay callback.
 */
public interface PlatformJSBridgePulginCallback {

    void IPlatformTransmitMsg(String data, CallBackFunction function);

    void ILocation(String data, CallBackFunction function);

    void IPlatformToCustomizeWebview(String data, CallBackFunction function);

    void IChangeH5Title(String data, CallBackFunction function);

    void IOnlineMeeting(String data, CallBackFunction function);

    void IEnterGroupChat(String data, CallBackFunction function);

    void IToPayCallback(String jsonParams, CallBackFunction function);
}
