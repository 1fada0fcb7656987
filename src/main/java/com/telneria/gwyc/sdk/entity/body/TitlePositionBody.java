/*
 * Holds a position index and a refresh flag as a plain value pair; unlike the other bodies, it
 * does not extend BaseRequest.
 */
package com.telneria.gwyc.sdk.entity.body;

public class TitlePositionBody {
    private int positon;
    private boolean isRefresh;

    public TitlePositionBody() {
    }

    public TitlePositionBody(int positon, boolean isRefresh) {
        this.positon = positon;
        this.isRefresh = isRefresh;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    /**
     * The boolean accessor pair is named isRefresh and setRefresh.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
