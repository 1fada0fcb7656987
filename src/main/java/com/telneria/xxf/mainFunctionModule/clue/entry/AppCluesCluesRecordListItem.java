/*
 * Response type whose BaseEntity payload is an ArrayList of Bean rows. Each Bean is a flat set of
 * string fields: two ids, names, a company, a phone, several status codes and two conversion-time
 * values. No parsing or validation happens, so every field holds whatever was last set and is null
 * by default.
 */
package com.telneria.xxf.mainFunctionModule.clue.entry;

public class AppCluesCluesRecordListItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppCluesCluesRecordListItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        /**
         * cluesId and id are separate fields; nothing here makes them equal, so code must pick the
         * one it means.
         */
        private String cluesId;
        private String id;
        private String cluesName;
        private String conversionName;
        private String conversionTime;
        private String companyName;
        private String phone;
        /**
         * Status codes are kept as strings; no allowed values are enforced here.
         */
        private String cluesStatus;
        /**
         * followStatus and follwStatus are two distinct fields with their own accessors; writing
         * one leaves the other untouched, and both stay null until set.
         */
        private String followStatus;
        private String follwStatus;
        /**
         * conversionTimeMinutes is stored apart from conversionTime and is not computed from it;
         * both are plain strings.
         */
        private String conversionTimeMinutes;

        public String getCluesId() {
            return cluesId;
        }

        public void setCluesId(String cluesId) {
            this.cluesId = cluesId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCluesName() {
            return cluesName;
        }

        public void setCluesName(String cluesName) {
            this.cluesName = cluesName;
        }

        public String getConversionName() {
            return conversionName;
        }

        public void setConversionName(String conversionName) {
            this.conversionName = conversionName;
        }

        public String getConversionTime() {
            return conversionTime;
        }

        public void setConversionTime(String conversionTime) {
            this.conversionTime = conversionTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCluesStatus() {
            return cluesStatus;
        }

        public void setCluesStatus(String cluesStatus) {
            this.cluesStatus = cluesStatus;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getFollwStatus() {
            return follwStatus;
        }

        public void setFollwStatus(String follwStatus) {
            this.follwStatus = follwStatus;
        }

        public String getConversionTimeMinutes() {
            return conversionTimeMinutes;
        }

        public void setConversionTimeMinutes(String conversionTimeMinutes) {
            this.conversionTimeMinutes = conversionTimeMinutes;
        }
    }
}
