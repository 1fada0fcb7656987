/*
 * Serializable holder of a type string, an id and an ArrayList of CommonEditValueItem, built empty
 * or with all three at once. It only stores and returns them.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class ContactOperatorDTOData implements java.io.Serializable {
    /**
     * Free text; no set of values is checked here.
     */
    private String type;
    private String id;
    private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list;

    public ContactOperatorDTOData() {
    }

    /**
     * Assigns all three arguments as given, nulls included, and keeps the list reference rather
     * than a copy.
     */
    public ContactOperatorDTOData(String type, String id, java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.type = type;
        this.id = id;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> getList() {
        return list;
    }

    public void setList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditValueItem> list) {
        this.list = list;
    }
}
