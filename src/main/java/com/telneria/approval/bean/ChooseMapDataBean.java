/*
 * Pairs a text value with a checked flag; the flag starts false until setCheck is called.
 */
package com.telneria.approval.bean;

public class ChooseMapDataBean {

    private String Data;
    private boolean isCheck;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
