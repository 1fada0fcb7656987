/*
 * A home card the user can pick, with an icon, a name, a selected flag, an id, a code and an order
 * number. Only the icon, the name and the flag have setters. The id, the code and orderNum have
 * getters only and keep their default values unless filled from outside.
 */
package com.telneria.xxf.mainTab.home.entry;

public class CustomCardItem implements java.io.Serializable {
    private String icon;
    private String name;
    private boolean isIsSelectEd;
    private String id;
    private String code;
    private int orderNum;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsSelectEd() {
        return isIsSelectEd;
    }

    public void setIsSelectEd(boolean isIsSelectEd) {
        this.isIsSelectEd = isIsSelectEd;
    }
}
