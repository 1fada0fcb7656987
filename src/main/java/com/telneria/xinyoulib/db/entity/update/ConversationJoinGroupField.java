package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a group conversation the user joined again changes. */
public class ConversationJoinGroupField {
}
