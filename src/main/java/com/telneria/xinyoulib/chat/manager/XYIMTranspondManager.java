package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYChatMessage;

import java.util.List;

/** Sends one message into several conversations at once: the contacts' and the groups' chosen in the picker. */
public class XYIMTranspondManager {

    private static final XYIMTranspondManager INSTANCE = new XYIMTranspondManager();

    public static XYIMTranspondManager getInstance() {
        return INSTANCE;
    }

    /** A personal card to each chosen contact and group; either list may be null. */
    public void sendUserCardMessage(XYCardMessage card, List<Contact> contacts, List<GroupInfo> groups) {
        if (contacts != null) {
            for (Contact contact : contacts) {
                send(XYIMMessageManager.getInstance().createCardMessage(
                        XYIMConversationManager.getInstance().getC2Conversation(contact), card));
            }
        }
        if (groups != null) {
            for (GroupInfo group : groups) {
                send(XYIMMessageManager.getInstance().createCardMessage(
                        XYIMConversationManager.getInstance().getGroupConversation(group), card));
            }
        }
    }

    private void send(XYChatMessage message) {
        XYIMMessageManager.getInstance().sendMessage(message, new OnResponseCallback<XYChatMessage>() {
            @Override
            public void success(XYChatMessage data) {
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }
}
