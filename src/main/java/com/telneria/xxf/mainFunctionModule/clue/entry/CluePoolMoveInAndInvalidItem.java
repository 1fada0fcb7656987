/*
 * Response type whose BaseEntity payload is an ArrayList of Bean rows, each holding an id and two
 * strings, reasonName and invalidReason.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class CluePoolMoveInAndInvalidItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<CluePoolMoveInAndInvalidItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String id;
        public String getId() { return id; }
        public void setId(String v) { this.id = v; }
        /**
         * reasonName and invalidReason are set independently; neither is filled in from the other.
         */
        private String reasonName;
        public String getReasonName() { return reasonName; }
        public void setReasonName(String v) { this.reasonName = v; }
        private String invalidReason;
        public String getInvalidReason() { return invalidReason; }
        public void setInvalidReason(String v) { this.invalidReason = v; }

    }
}
