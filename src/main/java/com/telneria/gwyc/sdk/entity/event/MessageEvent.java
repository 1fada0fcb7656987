/*
 * Carries an integer code and an optional message; the one-argument constructor leaves msg null,
 * so readers of getMsg must allow for that, and setters can change both later.
 */
package com.telneria.gwyc.sdk.entity.event;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
