/*
 * Response wrapper whose BaseEntity payload is CardClueData: a list of CardClueItem rows plus an
 * int total. All fields are public and read directly; there are no accessors.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.util.List;

/** A page of a workbench card's records (leads, customers or opportunities to follow up, assign or review). */
public class HomeCardCluePageEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<HomeCardCluePageEntry.CardClueData> {
    public static class CardClueData implements java.io.Serializable {
        public List<CardClueItem> data;
        /**
         * An int that is 0 when the response leaves it out.
         */
        public int total;
    }

    /**
     * Names such as createName, createdName and createdByName, or createTime, createdTime and
     * createdByTime, are separate fields. Readers must pick the one the response actually fills,
     * and the others stay null.
     */
    public static class CardClueItem implements java.io.Serializable {
        public String id;
        public String businessId;
        public String businessName;
        public String companyName;
        public String createName;
        public String createTime;
        public String allotTime;
        public String customerName;
        public String contactName;
        public String createdName;
        public String createdTime;
        public String createdByName;
        public String createdByTime;
        public String allotName;
        public String allotStr;
    }
}
