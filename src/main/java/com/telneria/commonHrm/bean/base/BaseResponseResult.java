/*
 * Wraps a code, type and message around a payload of type T, and toString prints the payload
 * through its own toString.
 */
package com.telneria.commonHrm.bean.base;

import java.io.Serializable;

public class BaseResponseResult<T> implements Serializable {

    public int code;
    public String type;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "BaseResponseResult{" +
                "code=" + code +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
