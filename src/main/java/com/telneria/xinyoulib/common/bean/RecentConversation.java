package com.telneria.xinyoulib.common.bean;

/** A recent one-to-one conversation: the other side's id and name. */
public class RecentConversation {
    public String toId;
    public String toName;
}
