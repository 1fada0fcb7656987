/*
 * Describes one selectable subtype: a display name, a subtype string and a checked flag, set
 * together through the three-argument constructor or one by one after the empty one; isCheck reads
 * false until set, and setCheck and isCheck both work on it.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamListSubTypeData implements java.io.Serializable {
    private String name;
    private String subType;
    private boolean isCheck;

    public TeamListSubTypeData() {
    }

    public TeamListSubTypeData(String name, String subType, boolean isCheck) {
        this.name = name;
        this.subType = subType;
        this.isCheck = isCheck;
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
