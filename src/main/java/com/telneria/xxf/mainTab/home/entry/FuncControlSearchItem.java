/*
 * A function entry that can be searched, made of a menu number, an icon and a name. Each is a
 * plain String with a getter and a setter, and each stays null until set.
 */
package com.telneria.xxf.mainTab.home.entry;

public class FuncControlSearchItem implements java.io.Serializable {
    private String menuNo;
    public String getMenuNo() { return menuNo; }
    public void setMenuNo(String v) { this.menuNo = v; }

    private String icon;
    private String name;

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
}
