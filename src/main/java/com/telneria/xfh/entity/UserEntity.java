package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's UserEntity record as the pages read it. */
public class UserEntity implements Serializable {
    private String registerId;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
