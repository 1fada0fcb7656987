package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a conversation the user deleted changes. */
public class DeleteConversationField {
}
