package com.telneria.xshop.model.response;

/** A shop-line answer whose data has no fixed form (a flag, a map). Code 200 is success. */
public class DataObj {
    public int code;
    public String message;
    public Object data;

    public boolean isSucceed() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
