/*
 * Plain mutable holder for an integer code, data string and message.
 */
package com.telneria.xxf.webView.xlpay;

public class JSCallbackBean {
    public int code;
    public String data;
    public String msg;

    public JSCallbackBean() {
    }
}
