/*
 * Holds visit-track data: the BaseEntity wrapper's payload is a list of Bean, one per track. Each
 * Bean has start and end times and addresses, mileage, a company name, a selection flag, an id and
 * a record id. Route repeats six of those fields but has no id, companyName or isSelect, and it is
 * not the wrapper's element type. AppFollowRecordGetPageListItem's DataBean holds Bean both as a
 * list and as a single entry. Every value is a string except isSelect, and no method converts
 * between Bean and Route.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class FollowVisitTrackItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<FollowVisitTrackItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String startTime;
        private String endTime;
        private String startAddress;
        private String endAddress;
        /**
         * Mileage is text; nothing here parses it or checks its unit.
         */
        private String mileage;
        private String companyName;
        /**
         * Read by isSelect() and written by setSelect; false until set. Route has no matching
         * field.
         */
        private boolean isSelect;
        private String id;
        /**
         * recordId is stored apart from id, and neither is checked against the other.
         */
        private String recordId;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }

    /**
     * Has no id, companyName or isSelect field, so those values are lost when a Bean's data is
     * moved into a Route.
     */
    public static class Route implements java.io.Serializable {
    private String startTime;
    public String getStartTime() { return startTime; }
    public void setStartTime(String v) { this.startTime = v; }
    private String endTime;
    public String getEndTime() { return endTime; }
    public void setEndTime(String v) { this.endTime = v; }
    private String startAddress;
    public String getStartAddress() { return startAddress; }
    public void setStartAddress(String v) { this.startAddress = v; }
    private String endAddress;
    public String getEndAddress() { return endAddress; }
    public void setEndAddress(String v) { this.endAddress = v; }
    private String mileage;
    public String getMileage() { return mileage; }
    public void setMileage(String v) { this.mileage = v; }
    private String recordId;
    public String getRecordId() { return recordId; }
    public void setRecordId(String v) { this.recordId = v; }

    }
}
