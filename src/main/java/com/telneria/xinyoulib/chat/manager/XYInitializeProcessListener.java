package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

/**
 * Told how the chat start-up goes (connecting, fetching the conversations and stored messages):
 * {@link #success} once it is done, {@link #error} with the step that failed.
 */
public interface XYInitializeProcessListener extends OnResponseCallback<Object> {

    void onConnectSuccess();

    void onConversationListSuccess(List<XYConversation> conversationList);

    void onNetworkDisconnected();

    void onSubscribe(int type, String tips);

    void onConnectAlreadyFail(String msg);

    void onStartFetchConversationList();

    void showLoadingHeaderView();

    void onConnectLoginFail(String msg);

    void onFetchZipMessageListSuccess();

    void showZipMessageListDialog();
}
