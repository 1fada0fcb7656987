package com.telneria.xinyoulib.db.entity;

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
    private boolean top;
    private boolean isOwner;
    private boolean isAdmin;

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

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isAdmin() {
        return isAdmin;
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
