/*
 * Holds an id, a name and a selected flag for one MoBanData entry, filled by Gson or set by a
 * page.
 */
package com.telneria.xfh.entity;

import java.io.Serializable;

/** The server's MoBanData record as the pages read it. */
public class MoBanData implements Serializable {
    private String id;
    private String name;
    /**
     * False when the JSON has no such key; the setter lets a page change it after loading.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
