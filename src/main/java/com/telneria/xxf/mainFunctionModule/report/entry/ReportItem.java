/*
 * Holds one report entry as an int icon, a name string and a bubble string, all stored without
 * checks. When unset, icon is 0 and the strings are null.
 */
package com.telneria.xxf.mainFunctionModule.report.entry;

public class ReportItem implements java.io.Serializable {
    private int icon;
    private String name;
    private String bubble;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }
}
