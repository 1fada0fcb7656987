package com.telneria.module_training.entity.base;

import java.util.List;

/**
 * A training answer: status code (200 for success), message, and the typed payload, either one
 * object (data) or a page of rows with their total.
 */
public class TrainBaseModel<T> {
    private Integer code;
    private String msg;
    private T data;
    private List<T> rows;
    private Integer total;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }
}
