/*
 * Carries one page of follow-up records: the BaseEntity wrapper is typed with Bean, whose data
 * list holds one DataBean per record. Each DataBean stores the record's author, business link,
 * location, text, images, like and reply counts and flags. It also holds FollowVisitTrackItem.Bean
 * visit tracks, both as a list and as a single entry, and a list of related-business beans.
 * DataBean implements MultiItemEntity, so getItemType reports the itemType stored in it. Fields
 * start null, 0 or false and change only through their setters; no method derives one field from
 * another.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class AppFollowRecordGetPageListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<AppFollowRecordGetPageListItem.Bean> {

    public static class Bean implements java.io.Serializable {
        /**
         * Null until setData is called, so a null here and an empty page are different states.
         * getData returns this same list, not a copy.
         */
        private java.util.ArrayList<DataBean> data;

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * One follow-up record. Because it implements Serializable, any field added here must hold
         * a serializable type, or writing the object fails at run time with
         * NotSerializableException.
         */
        public static class DataBean implements java.io.Serializable, com.telneria.platform.adapter.base.entity.MultiItemEntity {
            /**
             * The field is named isDelFlag but is read through isDelFlag() and written through
             * setDelFlag(); it is false until set.
             */
            private boolean isDelFlag;
            public boolean isDelFlag() { return isDelFlag; }
            public void setDelFlag(boolean v) { this.isDelFlag = v; }

            private String createdAvatar;
            public String getCreatedAvatar() { return createdAvatar; }
            public void setCreatedAvatar(String v) { this.createdAvatar = v; }
            private String platform;
            public String getPlatform() { return platform; }
            public void setPlatform(String v) { this.platform = v; }
            /**
             * Longitude and latitude are kept as strings and never parsed here, so any numeric use
             * must convert them and cope with null or non-numeric text.
             */
            private String longitude;
            public String getLongitude() { return longitude; }
            public void setLongitude(String v) { this.longitude = v; }
            private String latitude;
            public String getLatitude() { return latitude; }
            public void setLatitude(String v) { this.latitude = v; }

            private String businessId;
            public String getBusinessId() { return businessId; }
            public void setBusinessId(String v) { this.businessId = v; }
            /**
             * Related businesses of the record; null until set. The getter hands back this same
             * list, so edits through it change the record.
             */
            private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem.Bean> relationBusinessList;
            public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem.Bean> getRelationBusinessList() { return relationBusinessList; }
            public void setRelationBusinessList(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem.Bean> v) { this.relationBusinessList = v; }
            /**
             * One of two separate visit-track holders: this field is a list, and
             * visitTraceRecordVO below is a single entry of the same type. Setting one leaves the
             * other unchanged, so code that fills or reads tracks must pick the field it means.
             */
            private java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean> visitTraceRecordVOs;
            public java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean> getVisitTraceRecordVOs() { return visitTraceRecordVOs; }
            public void setVisitTraceRecordVOs(java.util.ArrayList<com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean> v) { this.visitTraceRecordVOs = v; }
            private com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean visitTraceRecordVO;
            public com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean getVisitTraceRecordVO() { return visitTraceRecordVO; }
            public void setVisitTraceRecordVO(com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem.Bean v) { this.visitTraceRecordVO = v; }

            private String createdName;
            private String businessType;
            private String businessName;
            /**
             * createdTime and createdTimeStr are independent strings; neither is derived from the
             * other here.
             */
            private String createdTime;
            private String createdTimeStr;
            private String date;
            private String typeName;
            private String content;
            private String address;
            /**
             * Image URLs in the order they were set; null until setImageUrls runs. The getter
             * returns this list itself.
             */
            private java.util.ArrayList<String> imageUrls;
            private String id;
            /**
             * goodCount and replyCount are plain ints starting at 0. No method here changes a
             * count when a flag changes, so a count and its flag agree only if callers set both.
             */
            private int goodCount;
            /**
             * collected and isIsCollected are different fields. isCollected() and setCollected use
             * collected, while isIsCollected() and setIsCollected use isIsCollected. For example,
             * after setCollected(true), isIsCollected() still returns false.
             */
            private boolean collected;
            private int replyCount;
            /**
             * This one field backs both accessor pairs, isGooded/setGooded and
             * isIsGooded/setIsGooded, so whichever setter runs last decides what both getters
             * return.
             */
            private boolean isIsGooded;
            private boolean isIsCollected;
            /**
             * A String rather than a boolean, so callers must compare its text; null until set.
             */
            private String isCanDelete;
            private String createdBy;
            private int itemType;

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCreatedTimeStr() {
                return createdTimeStr;
            }

            public void setCreatedTimeStr(String createdTimeStr) {
                this.createdTimeStr = createdTimeStr;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public java.util.ArrayList<String> getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(java.util.ArrayList<String> imageUrls) {
                this.imageUrls = imageUrls;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            /** The user's own like under the list's other name for it (isIsGooded). */
            public boolean isGooded() {
                return isIsGooded;
            }

            /**
             * Writes the same field as setIsGooded. For example, setGooded(true) followed by
             * setIsGooded(false) leaves isGooded() returning false.
             */
            public void setGooded(boolean isGooded) {
                this.isIsGooded = isGooded;
            }

            public boolean isCollected() {
                return collected;
            }

            public void setCollected(boolean collected) {
                this.collected = collected;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public boolean isIsGooded() {
                return isIsGooded;
            }

            public void setIsGooded(boolean isIsGooded) {
                this.isIsGooded = isIsGooded;
            }

            public boolean isIsCollected() {
                return isIsCollected;
            }

            public void setIsCollected(boolean isIsCollected) {
                this.isIsCollected = isIsCollected;
            }

            /** "1" (or "true") when the record may be deleted by the current user. */
            public String getIsCanDelete() {
                return isCanDelete;
            }

            public void setIsCanDelete(String isCanDelete) {
                this.isCanDelete = isCanDelete;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            @Override
            public int getItemType() {
                // Returns whatever value was last stored, 0 by default; nothing here checks it
                // against any set of view types.
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
