package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

/**
 * The envelope of every server reply: code, message and whether it succeeded. Subclasses add
 * their typed "data".
 */
public class BaseJsonData<T> implements Serializable {

    private int code;
    private String message;
    private boolean succ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }
}
