package com.telneria.core.base.model;

import java.util.List;

/** A recruiting answer: status code (200 for success), message, the typed payload or a page of rows. */
public class RecruitBaseModel<T> {
    private int code;
    private String msg;
    private T data;
    private List<T> rows;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public List<T> getRows() { return rows; }
    public void setRows(List<T> rows) { this.rows = rows; }
}
