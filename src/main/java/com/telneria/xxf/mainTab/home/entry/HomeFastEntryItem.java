package com.telneria.xxf.mainTab.home.entry;

/** A quick-entry button on the CRM home: its id, the entry type it starts, its name and icon. */
public class HomeFastEntryItem implements java.io.Serializable {
    private int id;
    private int type;
    private String name;
    private int icon;

    public HomeFastEntryItem() {
    }

    public HomeFastEntryItem(int id, int type, String name, int icon) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
