package com.telneria.xinyoulib.db.entity.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

/** A stored chat message as the open chat screen receives it. */
public class XYIMMessage {

    private final XYChatMessage message;

    public XYIMMessage(XYChatMessage message) {
        this.message = message;
    }

    public XYChatMessage getMessage() {
        return message;
    }
}
