package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's PersonEntity record as the pages read it. */
public class PersonEntity implements Serializable {
    private int handleState;

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }
}
