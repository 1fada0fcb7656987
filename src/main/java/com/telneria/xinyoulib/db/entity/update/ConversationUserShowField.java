package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of the name and picture a one-to-one conversation shows changes. */
public class ConversationUserShowField {
}
