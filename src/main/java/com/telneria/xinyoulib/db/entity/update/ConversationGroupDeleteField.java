package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a group conversation whose group was dissolved changes. */
public class ConversationGroupDeleteField {
}
