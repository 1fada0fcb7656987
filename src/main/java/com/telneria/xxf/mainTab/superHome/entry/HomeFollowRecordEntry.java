/*
 * Response wrapper whose payload is HomeFollowRecordData: a list of FollowRecord, a sortBy string
 * and a total. Every field is public, with no accessors.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.util.ArrayList;
import java.util.List;

/** A page of the follow-up records the workbench card shows. */
public class HomeFollowRecordEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<HomeFollowRecordEntry.HomeFollowRecordData> {
    public static class HomeFollowRecordData implements java.io.Serializable {
        public List<FollowRecord> data;
        public String sortBy;
        public int total;
    }

    public static class FollowRecord implements java.io.Serializable {
        public String id;
        public String businessId;
        public String businessType;
        public String typeName;
        public String content;
        public String address;
        public String createdName;
        public String createdAvatar;
        public String createdTimeStr;
        /**
         * Declared as ArrayList rather than List, so any list stored here must be an ArrayList; it
         * is null when a record has no images.
         */
        public ArrayList<String> imageUrls;
        /**
         * Boolean and counters are false and 0 when unset.
         */
        public boolean isIsGooded;
        public int goodCount;
        public int replyCount;
    }
}
