package com.telneria.commonHrm.network;

import java.io.Serializable;

/**
 * Wrapper of an HRM answer: status fields and the data.
 */
public class BaseResult<T> implements Serializable {
    public int code;
    public String type;
    public String message;
    public T data;
}
