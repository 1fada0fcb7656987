/*
 * Immutable description of one share target, made of a package name, an icon resource id and a
 * title, all set once in the constructor and read by ShareLiveAdapter to fill share rows.
 */
package com.telneria.xshop.view.pop;

public class DataShareLive {
    private int icon;
    private String packageName;
    private String title;

    public DataShareLive(String packageName, int icon, String title) {
        this.packageName = packageName;
        this.icon = icon;
        this.title = title;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }
}
