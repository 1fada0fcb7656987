package com.telneria.lib.network.xxp.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The xsz servers' reply: errCode 200 on success, the message, and the data (as the raw JSON
 * element when the caller turns it into its own model).
 */
public class ResponseBean<T> {

    private int errCode;
    private String message;
    private T data;
    /** The carry of the request this answers (what tells apart requests of one class). */
    private String carry;

    public ResponseBean() {
    }

    public ResponseBean(int errCode, String message, T data) {
        this.errCode = errCode;
        this.message = message;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    /** The message, as the screens read it. */
    public String getErrMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getCarry() {
        return carry;
    }

    public void setCarry(String carry) {
        this.carry = carry;
    }

    /** A page's rows: the JSON text of the data's records ("[]" when it has none). */
    public String getRecords() {
        JsonElement records = data instanceof JsonObject ? ((JsonObject) data).get("records") : null;
        return records != null && records.isJsonArray() ? records.toString() : new JsonArray().toString();
    }

    /** A page is the last one: its number (current) has reached the page count (pages). */
    public boolean hasNoMoreData() {
        if (!(data instanceof JsonObject)) {
            return true;
        }
        JsonObject page = (JsonObject) data;
        int current = page.has("current") ? page.get("current").getAsInt() : 1;
        int pages = page.has("pages") ? page.get("pages").getAsInt() : 0;
        return current >= pages;
    }
}
