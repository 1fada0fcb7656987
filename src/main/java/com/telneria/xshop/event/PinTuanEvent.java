/*
 * Carries one group-buy choice as three public, mutable fields, all set together by the
 * constructor.
 */
package com.telneria.xshop.event;

/** A group-buy choice: type 0 joins the group of groupActivityDetailsId, of groupPeopleNumber people. */
public class PinTuanEvent {
    public int type;
    public String groupActivityDetailsId;
    public int groupPeopleNumber;

    public PinTuanEvent(int type, String groupActivityDetailsId, int groupPeopleNumber) {
        this.type = type;
        this.groupActivityDetailsId = groupActivityDetailsId;
        this.groupPeopleNumber = groupPeopleNumber;
    }

    @Override
    public String toString() {
        // Lists all three fields; a null id prints as null.
        return "PinTuanEvent{type=" + type + ", groupActivityDetailsId=" + groupActivityDetailsId + ", groupPeopleNumber=" + groupPeopleNumber + "}";
    }
}
