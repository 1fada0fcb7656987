/*
 * Serializable event carrying an update flag, false by default, and a FollowRelatedBusinessItem
 * that stays null until setmFollowRelatedBusinessItem is called.
 */
package com.telneria.xxf.mainFunctionModule.event;

import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem;

import java.io.Serializable;

public class SendFollowUpRecordEvent implements Serializable {
    /**
     * Read through isUpData and written through setUpData; no constructor sets it.
     */
    private boolean isUpData = false;
    private FollowRelatedBusinessItem mFollowRelatedBusinessItem;

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

    public FollowRelatedBusinessItem getmFollowRelatedBusinessItem() {
        return mFollowRelatedBusinessItem;
    }

    public void setmFollowRelatedBusinessItem(FollowRelatedBusinessItem mFollowRelatedBusinessItem) {
        this.mFollowRelatedBusinessItem = mFollowRelatedBusinessItem;
    }
}
