package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a conversation's pinned setting changes. */
public class TopConversationField {
}
