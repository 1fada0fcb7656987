package com.telneria.core.widget.wheelpicker.entity;

/** A province, city or county: its id, the id of the region it lies in, and its name (what the wheel shows). */
public class Region {

    private int id;
    private int parentId;
    private String name;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
