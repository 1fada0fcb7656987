package com.telneria.xinyoulib.chat.bean;

import java.io.Serializable;
import java.util.List;

/** A group sign-up list (接龙): its title and the entries made so far. */
public class XYJieLongMessage implements Serializable {

    private String id;
    private String title;
    private List<String> contents;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContents() {
        return contents;
    }
}
