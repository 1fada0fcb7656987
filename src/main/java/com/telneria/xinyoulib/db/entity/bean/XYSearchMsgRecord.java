package com.telneria.xinyoulib.db.entity.bean;

/** A conversation with the messages that matched a chat search. */
public class XYSearchMsgRecord {
}
