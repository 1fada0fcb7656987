package com.telneria.xinyoulib.chat.manager;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYMessageRepository;

import java.util.Collections;
import java.util.List;

/**
 * Receives the chat messages the socket delivers: stores each, then hands it to the open
 * conversation's screen ("获取会话增量消息内容") when it belongs there, that is a one-to-one message
 * between the user and the open conversation's partner, or a group message of the open group.
 */
public class XYIMMessageManager {

    private static XYIMMessageManager instance;

    public static synchronized XYIMMessageManager getInstance() {
        if (instance == null) {
            instance = new XYIMMessageManager();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void onReceiveMessage(XYChatMessage message) {
        final List<XYChatMessage> list = Collections.singletonList(message);
        XYMessageRepository.getInstance().saveMessageData(list, () -> {
            XYConversation open = XYIMConversationManager.getInstance().getCurConversation();
            if (open != null && belongsTo(message, open)) {
                BusUtils.post("获取会话增量消息内容", XYMessageRepository.getInstance().convertMessageDatas(list, open));
            }
        });
    }

    static boolean belongsTo(XYChatMessage message, XYConversation conversation) {
        String chatId = conversation.getToId();
        if (message.getScene() == XYConversation.SCENE_GROUP) {
            return chatId != null && chatId.equals(message.getToId());
        }
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        return message.getScene() == XYConversation.SCENE_SINGLE
                && ((userId != null && userId.equals(message.getFid()) && chatId != null && chatId.equals(message.getToId()))
                || (chatId != null && chatId.equals(message.getFid()) && userId != null && userId.equals(message.getToId())));
    }
}
