/*
 * Holds an integer result code, set once at construction and read through getCode.
 */
package com.telneria.circle;

public class SendRedHotResult {
    private int code;

    public int getCode() {
        return code;
    }


    public SendRedHotResult(int code) {
        this.code = code;
    }
}
