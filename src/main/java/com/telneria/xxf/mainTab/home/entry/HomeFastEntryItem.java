package com.telneria.xxf.mainTab.home.entry;

public class HomeFastEntryItem implements java.io.Serializable {
    private String p0;
    private String p1;
    private String p2;
    private String add_icon_dk;
    private String name;
    private int icon;

    public HomeFastEntryItem() {
    }

    public HomeFastEntryItem(String p0, String p1, String p2, String add_icon_dk) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.add_icon_dk = add_icon_dk;
    }

    public String getP0() {
        return p0;
    }

    public void setP0(String p0) {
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

    public String getAdd_icon_dk() {
        return add_icon_dk;
    }

    public void setAdd_icon_dk(String add_icon_dk) {
        this.add_icon_dk = add_icon_dk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
