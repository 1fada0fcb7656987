package com.telneria.xxf.mainTab.area.entry;

public class AreaSelectedData implements java.io.Serializable {
    private String address;
    private String p1;
    private String p2;

    public AreaSelectedData() {
    }

    public AreaSelectedData(String address, String p1, String p2) {
        this.address = address;
        this.p1 = p1;
        this.p2 = p2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
