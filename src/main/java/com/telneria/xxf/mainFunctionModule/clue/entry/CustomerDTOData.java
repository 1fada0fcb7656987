package com.telneria.xxf.mainFunctionModule.clue.entry;

public class CustomerDTOData implements java.io.Serializable {
    private int p0;
    private String list;

    public CustomerDTOData() {
    }

    public CustomerDTOData(int p0, String list) {
        this.p0 = p0;
        this.list = list;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
