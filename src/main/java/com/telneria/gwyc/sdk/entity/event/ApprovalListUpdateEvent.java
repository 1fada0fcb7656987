/*
 * An event object carrying one isEnd value as a string; the empty constructor leaves it null,
 * while the other sets it.
 */
package com.telneria.gwyc.sdk.entity.event;

import java.io.Serializable;

public class ApprovalListUpdateEvent implements Serializable {

    public ApprovalListUpdateEvent() {
    }

    public ApprovalListUpdateEvent(String isEnd) {
        this.isEnd = isEnd;
    }
    private String isEnd;

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }
}
