package com.telneria.xxf.mainTab.team.entry;

public class TeamListSubTypeData implements java.io.Serializable {
    private String p0;
    private String p1;
    private String p2;
    private String name;
    private String subType;
    private boolean isCheck;

    public TeamListSubTypeData() {
    }

    public TeamListSubTypeData(String p0, String p1, String p2) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
