package com.telneria.xxf.mainTab.area.entry;

public class AreaData implements java.io.Serializable {
    private String address;
    private boolean isSelected;
    private String childrens;
    private int addrLevel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getChildrens() {
        return childrens;
    }

    public void setChildrens(String childrens) {
        this.childrens = childrens;
    }

    public int getAddrLevel() {
        return addrLevel;
    }

    public void setAddrLevel(int addrLevel) {
        this.addrLevel = addrLevel;
    }
}
