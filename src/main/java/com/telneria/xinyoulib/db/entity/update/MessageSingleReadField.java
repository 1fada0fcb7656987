package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a one-to-one message read by the other side changes. */
public class MessageSingleReadField {
}
