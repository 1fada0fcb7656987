package com.telneria.xshop.model.response;

/** A shop-line answer whose data is a text (an address to open, say). */
public class DataMsg {
    public int code;
    public String message;
    public String data;

    public String getData() {
        return data;
    }
}
