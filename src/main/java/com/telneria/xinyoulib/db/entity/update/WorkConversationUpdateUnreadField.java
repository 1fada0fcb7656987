package com.telneria.xinyoulib.db.entity.update;

/** The columns a new work notice changes on its channel, by the channel's to_id. */
public class WorkConversationUpdateUnreadField {
    public String to_id;
    public String content;
    public Long last_msid;
    public long msg_time;
    public int unreadCount;
    public int deleted;
}
