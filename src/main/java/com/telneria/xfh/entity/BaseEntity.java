package com.telneria.xfh.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The person-xfh server's answer: code ("1" or "10200" on success, by endpoint), data and message.
 * getData(Class) and getDataList(Class) read data as the given type (it arrives as parsed JSON).
 */
public class BaseEntity {
    private static final Gson GSON = new Gson();

    private String code;
    private Object data;
    private String message;
    private String msg;

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /** The message of the endpoints that answer with "msg". */
    public String getMsg() {
        return msg;
    }

    public <D> D getData(Class<D> type) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), type);
    }

    public <D> D getDataOfFastJson(Class<D> type) {
        return getData(type);
    }

    public <D> List<D> getDataList(Class<D> type) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), TypeToken.getParameterized(List.class, type).getType());
    }
}
