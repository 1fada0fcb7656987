/*
 * A serializable record of one road section: its name, class and type codes, length, time, whether
 * it has a traffic light, and the LatLng points along it. It has only plain getters and setters,
 * and the positions list is kept by reference exactly as given.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;
import java.util.List;

/**
 * One road section of a navigation step.
 */
public class RoadLink implements Serializable {

    private String roadName;
    private int roadClass;
    private int roadType;
    private int length;
    private int time;
    private boolean hasTrafficLight;
    /**
     * Serialized with the record, so both the list implementation and LatLng must be serializable
     * for the whole object to serialize.
     */
    private List<LatLng> positions;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public int getRoadClass() {
        return roadClass;
    }

    public void setRoadClass(int roadClass) {
        this.roadClass = roadClass;
    }

    public int getRoadType() {
        return roadType;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isHasTrafficLight() {
        return hasTrafficLight;
    }

    public void setHasTrafficLight(boolean hasTrafficLight) {
        this.hasTrafficLight = hasTrafficLight;
    }

    public List<LatLng> getPositions() {
        return positions;
    }

    public void setPositions(List<LatLng> positions) {
        this.positions = positions;
    }
}
