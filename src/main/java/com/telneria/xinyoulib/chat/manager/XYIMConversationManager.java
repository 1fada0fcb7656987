package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

/**
 * Which conversation the user has open, so that messages arriving for it count as read, and the
 * one-to-one conversation with a contact.
 */
public class XYIMConversationManager {

    private static final XYIMConversationManager INSTANCE = new XYIMConversationManager();

    private XYConversation curConversation;

    public static XYIMConversationManager getInstance() {
        return INSTANCE;
    }

    public XYConversation getCurConversation() {
        return curConversation;
    }

    /** The one-to-one conversation with a contact: keyed by the contact's user id, named and pictured after them. */
    public XYConversation getC2Conversation(Contact contact) {
        XYConversation conversation = new XYConversation();
        conversation.setId(contact.getContactId());
        conversation.setToId(contact.getContactId());
        conversation.setConversationName(contact.getName());
        conversation.setConversationAvatar(contact.getAvatar());
        conversation.setScene(XYConversation.SCENE_SINGLE);
        return conversation;
    }

    /** A group's conversation: keyed by the group's id, named after the group. */
    public XYConversation getGroupConversation(GroupInfo group) {
        XYConversation conversation = new XYConversation();
        conversation.setId(group.teamId);
        conversation.setToId(group.teamId);
        conversation.setConversationName(group.name);
        conversation.setConversationAvatar(group.headinfo);
        conversation.setScene(XYConversation.SCENE_GROUP);
        return conversation;
    }

    /** The conversation opened: it becomes the open one, and is read. */
    public void sendOpenConversationSignal(XYConversation conversation) {
        curConversation = conversation;
        XYConversationRepository.getInstance().read(conversation);
    }

    /** Opens a work-notice channel by its session id. */
    public void sendOpenWorkConversationSignal(String sid) {
        XYConversation conversation = new XYConversation();
        conversation.setId(sid);
        conversation.setToId(sid);
        conversation.setScene(XYConversation.SCENE_WORK);
        curConversation = conversation;
    }

    public void sendCloseWorkConversationSignal(XYConversation conversation) {
        if (conversation != null && conversation.equals(curConversation)) {
            curConversation = null;
        }
    }

    public void resetCurConversationEmpty() {
        curConversation = null;
    }

    public static void release() {
        INSTANCE.curConversation = null;
    }
}
