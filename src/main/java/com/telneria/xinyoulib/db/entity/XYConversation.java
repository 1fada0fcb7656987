package com.telneria.xinyoulib.db.entity;

import com.telneria.xinyoulib.common.bean.OpenConversationInfo;

import java.io.Serializable;

/**
 * A conversation in the chat list: one-to-one (scene 1) with a person, a group (scene 2), or a
 * work-notice channel (scene 3), keyed by the server's session id, with its unread count and
 * the user's settings for it. Two objects with the same id stand for the same conversation.
 */
public class XYConversation implements Serializable {

    public static final int SCENE_SINGLE = 1;
    public static final int SCENE_GROUP = 2;
    public static final int SCENE_WORK = 3;

    private String id;
    private String toId;
    private String conversationName;
    private String conversationAvatar;
    private int scene;
    private int unreadCount;
    private boolean disturb;
    private int top;
    private boolean isOwner;
    private boolean isAdmin;
    private String content;
    private Long lastMsid;
    private long msgTime;
    private int deleted;
    private OpenConversationInfo groupMember;

    /** A work-notice channel (approvals, announcements ...) of one sender, with its last notice. */
    public static XYConversation createFunctionConversation(int scene, String toId, String name, long msgTime,
                                                            String content, Long msid) {
        XYConversation conversation = new XYConversation();
        conversation.id = toId;
        conversation.toId = toId;
        conversation.conversationName = name;
        conversation.scene = scene;
        conversation.msgTime = msgTime;
        conversation.content = content;
        conversation.lastMsid = msid;
        return conversation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationAvatar() {
        return conversationAvatar;
    }

    public void setConversationAvatar(String conversationAvatar) {
        this.conversationAvatar = conversationAvatar;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isC2CConversation() {
        return scene == SCENE_SINGLE;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    /** 1 when the user pinned the conversation to the top of the list, else 0. */
    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLastMsid() {
        return lastMsid;
    }

    public void setLastMsid(Long lastMsid) {
        this.lastMsid = lastMsid;
    }

    /** The other side's name, as the conversation shows it. */
    public String getToName() {
        return conversationName;
    }

    public long getMsgTimeStr() {
        return msgTime;
    }

    /** The time of the last message (epoch milliseconds). */
    public void setMsgTimeStr(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /** A group's title is the conversation's name. */
    public void setTitle(String title) {
        this.conversationName = title;
    }

    public String getTitle() {
        return conversationName;
    }

    /** A group's head picture is the conversation's avatar. */
    public void setHead(String head) {
        this.conversationAvatar = head;
    }

    public OpenConversationInfo getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(OpenConversationInfo groupMember) {
        this.groupMember = groupMember;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XYConversation)) return false;
        String otherId = ((XYConversation) o).id;
        return id != null && id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
