/*
 * Carries an int p0 and a list of CommonEditValueItem objects as one Serializable unit. It is
 * filled either through the two-argument constructor or through the setters.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class CustomerDTOData implements java.io.Serializable {
    private int p0;
    /**
     * Stored by reference, so getList hands back this same list and a caller's edits show in this
     * object; it stays null after the no-argument constructor.
     */
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list;

    public CustomerDTOData() {
    }

    public CustomerDTOData(int p0, java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.p0 = p0;
        this.list = list;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.list = list;
    }
}
