package com.telneria.core.model.map;

/** A place found on the map: its name and its region (ad) code. */
public class Area {
    private String name;
    private String regionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
