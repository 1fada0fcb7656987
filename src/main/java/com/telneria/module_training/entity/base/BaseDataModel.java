package com.telneria.module_training.entity.base;

/**
 * A training answer whose payload is not read as a type: status code (200 for success), message
 * and the raw data.
 */
public class BaseDataModel {
    private Integer code;
    private String msg;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
