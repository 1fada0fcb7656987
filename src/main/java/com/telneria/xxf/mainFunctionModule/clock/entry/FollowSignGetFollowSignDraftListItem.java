/*
 * Response type whose BaseEntity payload is a Bean wrapping one ArrayList of PunchInRecordItem, so
 * the list sits one level below the payload.
 */
package com.telneria.xxf.mainFunctionModule.clock.entry;

public class FollowSignGetFollowSignDraftListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<FollowSignGetFollowSignDraftListItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<PunchInRecordItem> data;
        public java.util.ArrayList<PunchInRecordItem> getData() { return data; }
        public void setData(java.util.ArrayList<PunchInRecordItem> v) { this.data = v; }

    }
}
