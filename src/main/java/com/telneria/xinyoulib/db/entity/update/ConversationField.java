package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a conversation's stored columns changes. */
public class ConversationField {
}
