package com.telneria.xinyoulib.tcp;

import com.blankj.utilcode.util.NetworkUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

/** What the chat socket tells the start-up: network changes, login and ready answers, reconnects. */
public interface OnDispatchSocketStatusListener {

    void onNetworkDisconnected();

    void onNetworkConnected(NetworkUtils.NetworkType networkType);

    void onLoginSuccess(XYChatMessage message);

    void onLoginFail(XYChatMessage message);

    void onAlreadyFail(XYChatMessage message);

    void onAlreadySuccess(XYChatMessage message);

    void onReconnect();
}
