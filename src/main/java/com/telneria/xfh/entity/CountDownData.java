package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's CountDownData record as the pages read it. */
public class CountDownData implements Serializable {
    private int count;
    private int type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
