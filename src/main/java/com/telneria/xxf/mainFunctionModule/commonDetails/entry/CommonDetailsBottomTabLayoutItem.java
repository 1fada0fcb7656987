/*
 * Pairs a title string with an int icon value for one tab entry and holds no other state.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry;

public class CommonDetailsBottomTabLayoutItem implements java.io.Serializable {
    private int icon;
    private String title;

    public CommonDetailsBottomTabLayoutItem() {
    }

    /**
     * Takes title first and icon second, the reverse of the field order; the no-argument
     * constructor leaves title null and icon 0.
     */
    public CommonDetailsBottomTabLayoutItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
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
