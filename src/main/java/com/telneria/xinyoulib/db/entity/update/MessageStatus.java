package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a message's send status changes. */
public class MessageStatus {
}
