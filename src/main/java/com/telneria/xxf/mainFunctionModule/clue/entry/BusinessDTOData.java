/*
 * Serializable wrapper around one ArrayList of CommonEditValueItem, created empty or from a given
 * list.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class BusinessDTOData implements java.io.Serializable {
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list;

    public BusinessDTOData() {
    }

    /**
     * Stores the given list reference without copying, so later changes to that list appear
     * through getList; a null argument stays null.
     */
    public BusinessDTOData(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.list = list;
    }

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.list = list;
    }
}
