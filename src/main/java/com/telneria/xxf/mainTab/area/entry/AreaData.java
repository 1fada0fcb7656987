package com.telneria.xxf.mainTab.area.entry;

public class AreaData implements java.io.Serializable {
    private String childrens;
    private String addrLevel;
    private String address;
    private boolean isSelected;

    public String getChildrens() {
        return childrens;
    }

    public void setChildrens(String childrens) {
        this.childrens = childrens;
    }

    public String getAddrLevel() {
        return addrLevel;
    }

    public void setAddrLevel(String addrLevel) {
        this.addrLevel = addrLevel;
    }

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
}
