/*
 * Holds one decoded server reply: the business code, its message and the typed payload, plus an
 * object the caller attaches. isBusinessSuccess compares the code with HttpCode.RESULT_SUCCESS, so
 * a reply can arrive over HTTP and still count as a business failure.
 */
package com.draredex.baselibrary.framework.mvp.mode;

import com.draredex.baselibrary.framework.mvp.presenter.HttpCode;

import java.io.Serializable;

/** The server's reply envelope: business code, message and data, plus the caller's extra data. */
public class BaseEntity<T> implements Serializable {

    private int code;
    private String message;
    private T data;
    /**
     * Because the field is transient, Java serialization and Gson's default mapping both leave it
     * out, so it is null after either kind of round trip.
     */
    private transient Object extraData;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public boolean isBusinessSuccess() {
        return code == HttpCode.RESULT_SUCCESS;
    }
}
