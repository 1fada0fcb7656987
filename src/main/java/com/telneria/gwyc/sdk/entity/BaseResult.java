package com.telneria.gwyc.sdk.entity;

/**
 * A server reply whose data is left untyped (JSON objects arrive as maps, lists as lists).
 */
public class BaseResult extends BaseJsonData {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
