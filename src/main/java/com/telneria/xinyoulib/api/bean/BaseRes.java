package com.telneria.xinyoulib.api.bean;

import com.google.gson.annotations.SerializedName;

/** The chat servers' answer: a code (10200 when the call succeeded), a message and the data. */
public class BaseRes<T> {

    public static final int SUCCESS = 10200;

    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
