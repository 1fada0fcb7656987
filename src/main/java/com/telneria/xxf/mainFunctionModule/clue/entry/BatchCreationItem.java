package com.telneria.xxf.mainFunctionModule.clue.entry;

public class BatchCreationItem implements java.io.Serializable {
    private String list;

    public BatchCreationItem() {
    }

    public BatchCreationItem(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
