package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of marking a conversation read changes. */
public class ConversationAlreadyReadField {
}
