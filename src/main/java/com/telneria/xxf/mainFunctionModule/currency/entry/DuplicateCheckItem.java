package com.telneria.xxf.mainFunctionModule.currency.entry;

public class DuplicateCheckItem implements java.io.Serializable {
    private int p0;
    private String p1;
    private String p2;
    private boolean isSelect;
    private String name;

    public DuplicateCheckItem() {
    }

    public DuplicateCheckItem(int p0, String p1, String p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    public int getP0() {
        return p0;
    }

    public void setP0(int p0) {
        this.p0 = p0;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
