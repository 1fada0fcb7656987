package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsBottomTabLayoutItem implements java.io.Serializable {
    private String p0;
    private String p1;
    private int icon;
    private String title;

    public CommonDetailsBottomTabLayoutItem() {
    }

    public CommonDetailsBottomTabLayoutItem(String p0, String p1) {
        this.p0 = p0;
        this.p1 = p1;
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
