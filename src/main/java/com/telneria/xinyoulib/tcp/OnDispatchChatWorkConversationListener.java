package com.telneria.xinyoulib.tcp;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

/** Work notices arriving on the chat socket. */
public interface OnDispatchChatWorkConversationListener {

    void onWorkConversationFunctionResponse(XYChatMessage message);

    void onNotifyWorkMessageResponse(String message);
}
