/*
 * Tracks two flags, chosen and complete, both false at first; each setter returns this, so calls
 * can be chained, e.g. new RouteChooseState().setChoose(true).setComplete(false).
 */
package com.telneria.gwyc.sdk.entity;

public class RouteChooseState {

    private boolean isChoose;

    private boolean isComplete;

    public boolean isChoose() {
        return isChoose;
    }

    public RouteChooseState setChoose(boolean choose) {
        isChoose = choose;
        return this;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public RouteChooseState setComplete(boolean complete) {
        isComplete = complete;
        return this;
    }
}
