package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's QrData record as the pages read it. */
public class QrData implements Serializable {
    private int from;
    private String id;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
