/*
 * Serializable description of one planned route. The identity fields key and id, and the source
 * route object of type T, are fixed at construction. Totals, steps, geometry, endpoints, toll and
 * map framing are filled in afterwards through setters. Any field left unset stays 0 or null, so
 * readers must handle a partly filled path. getStart and getEnd read startPoi and endPoi.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;
import java.util.List;

public class RoutePath<T> implements Serializable {
    private final int key;
    private final long id;
    /**
     * Serializing a RoutePath also serializes this object, which fails with
     * NotSerializableException if the runtime T does not implement Serializable.
     */
    private final T srcRoutePath;
    private int allLength;
    private int allTime;
    private int lightCount;
    private String labels;
    /**
     * steps and positions keep the caller's lists by reference, so later edits to those lists
     * change this path.
     */
    private List<NaviStep> steps;
    private List<LatLng> positions;
    private LatLng startPoi;
    private LatLng endPoi;
    /**
     * A route whose toll is never set reports 0.
     */
    private int tollCost = 0;

    private LatLng center;

    private LatLngBounds bounds;

    public RoutePath(int key, long id, T srcRoutePath) {
        this.key = key;
        this.id = id;
        this.srcRoutePath = srcRoutePath;
    }

    public int getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public int getLightCount() {
        return lightCount;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public List<NaviStep> getSteps() {
        return steps;
    }

    public void setSteps(List<NaviStep> steps) {
        this.steps = steps;
    }

    public List<LatLng> getPositions() {
        return positions;
    }

    public void setPositions(List<LatLng> positions) {
        this.positions = positions;
    }

    public LatLng getStart() {
        return startPoi;
    }

    public void setStart(LatLng startPoi) {
        this.startPoi = startPoi;
    }

    public LatLng getEnd() {
        return endPoi;
    }

    public void setEnd(LatLng endPoi) {
        this.endPoi = endPoi;
    }

    public int getTollCost() {
        return tollCost;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public T getSrcRoutePath() {
        return srcRoutePath;
    }
}
