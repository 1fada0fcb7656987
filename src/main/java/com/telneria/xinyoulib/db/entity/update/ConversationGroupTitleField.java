package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a group conversation's new title changes. */
public class ConversationGroupTitleField {
}
