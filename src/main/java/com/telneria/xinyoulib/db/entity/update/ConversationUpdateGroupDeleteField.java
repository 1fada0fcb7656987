package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a one-to-one conversation's removed flag changes. */
public class ConversationUpdateGroupDeleteField {
}
