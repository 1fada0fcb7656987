/*
 * Gson-filled reply envelope holding a status code, a message, a success flag and the payload.
 */
package com.telneria.gwyc.sdk.newbase.network;

import java.io.Serializable;

/**
 * The envelope of a MainApiService reply.
 */
public class BaseHttpResult<T> implements Serializable {

    private int code;
    private String message;
    /**
     * BaseObserver reads only this flag to choose between data and the message and code.
     */
    private boolean succ;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
