package com.telneria.xxf.mainFunctionModule.clue.entry;

public class BusinessDTOData implements java.io.Serializable {
    private String list;

    public BusinessDTOData() {
    }

    public BusinessDTOData(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
