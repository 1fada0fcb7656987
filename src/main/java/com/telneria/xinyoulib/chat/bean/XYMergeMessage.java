package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;

/** Forwarded chat records: a title and each record as sender and text. */
public class XYMergeMessage implements Serializable {

    private String title;
    private List<Pair<String, String>> chatContent;

    public String getTitle() {
        return title;
    }

    public List<Pair<String, String>> getChatContent() {
        return chatContent;
    }
}
