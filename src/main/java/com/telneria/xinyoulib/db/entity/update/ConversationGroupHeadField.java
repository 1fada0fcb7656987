package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a group conversation's new head picture changes. */
public class ConversationGroupHeadField {
    public String to_id;
    public String head;
}
