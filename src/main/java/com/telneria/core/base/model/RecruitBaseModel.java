package com.telneria.core.base.model;

import java.util.List;

/** A recruiting answer: status code (200 for success), message, the typed payload or a page of rows. */
public class RecruitBaseModel<T> {
    private Integer code;
    private String msg;
    private T data;
    private List<T> rows;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public List<T> getRows() {
        return rows;
    }
}
