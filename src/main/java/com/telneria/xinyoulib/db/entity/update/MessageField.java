package com.telneria.xinyoulib.db.entity.update;

/** The columns an update of a message's new body changes. */
public class MessageField {
    public Long msid;
    public String body;
}
