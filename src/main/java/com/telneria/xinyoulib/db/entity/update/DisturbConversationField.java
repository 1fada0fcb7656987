package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a conversation's do-not-disturb setting changes. */
public class DisturbConversationField {
}
