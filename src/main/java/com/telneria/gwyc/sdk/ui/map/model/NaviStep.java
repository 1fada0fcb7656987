/*
 * Serializable model of one navigation step: its length, time, road name, turn type and road
 * links, held in plain fields with getters and setters. The nested TurnType enum pairs each
 * manoeuvre with an int code and a display label. getTurnString exposes that label and tolerates a
 * missing turn type.
 */
package com.telneria.gwyc.sdk.ui.map.model;

import java.io.Serializable;
import java.util.List;

public class NaviStep implements Serializable {
    private int length;

    private int time;

    private String roadName;

    private TurnType turnType;

    /**
     * Held by reference: setRoadLinks stores the caller's list, so later changes to that list show
     * up in this step.
     */
    private List<RoadLink> roadLinks;

    public int temp;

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

    public List<RoadLink> getRoadLinks() {
        return roadLinks;
    }

    public void setRoadLinks(List<RoadLink> roadLinks) {
        this.roadLinks = roadLinks;
    }

    /**
     * Returns an empty string instead of null when no turn type was set, so the result can be
     * displayed directly. Otherwise it gives the same text as getTurnType().getText().
     */
    public String getTurnString() {
        return turnType != null ? turnType.text : "";
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public TurnType getTurnType() {
        return turnType;
    }

    public void setTurnType(TurnType turnType) {
        this.turnType = turnType;
    }

    /**
     * Codes run from 1 to 9 in declaration order and are offset by one from ordinal(). Mapping an
     * int code back to a constant must therefore use getValue: STRAIGHT has value 7 but ordinal 6.
     */
    public enum TurnType {
        LEFT(1, "向左转"),
        RIGHT(2, "向右转"),
        LEFT_TURN_AROUND(3, "向左转掉头"),
        U_TURN_RIGHT(4, "向右转掉头"),
        LEFT_FRONT(5, "向左前方"),
        RIGHT_FRONT(6, "向右前方"),
        STRAIGHT(7, "直行"),
        ENTER_ROUNDABOUT(8, "进入环岛"),
        OUT_ROUNDABOUT(9, "驶出环岛");

        private int value;
        private String text;

        TurnType(int value, String text) {
            this.value = value;
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }
}
