package com.telneria.xxf.views.componentlist.entry;

public class ComponentLabel implements java.io.Serializable {
    private String p0;
    private String p1;
    private boolean p2;
    private boolean p3;
    private boolean p4;
    private String defaulted;

    public ComponentLabel() {
    }

    public ComponentLabel(String p0, String p1, boolean p2, boolean p3, boolean p4) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    public ComponentLabel(String p0, String p1, String defaulted) {
        this.p0 = p0;
        this.p1 = p1;
        this.defaulted = defaulted;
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

    public boolean isP2() {
        return p2;
    }

    public void setP2(boolean p2) {
        this.p2 = p2;
    }

    public boolean isP3() {
        return p3;
    }

    public void setP3(boolean p3) {
        this.p3 = p3;
    }

    public boolean isP4() {
        return p4;
    }

    public void setP4(boolean p4) {
        this.p4 = p4;
    }

    public String getDefaulted() {
        return defaulted;
    }

    public void setDefaulted(String defaulted) {
        this.defaulted = defaulted;
    }
}
