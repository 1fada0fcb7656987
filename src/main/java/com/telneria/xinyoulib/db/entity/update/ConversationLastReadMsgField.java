package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a conversation's last read message changes. */
public class ConversationLastReadMsgField {
}
