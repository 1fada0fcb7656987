/*
 * Models a response whose payload is a HistoryData holding a list of HistoryRecord entries. Each
 * entry gives a user name, a head image URL, mileage, a sort value, a week value, and start, end
 * and refresh times. Reading goes through getData(), then getRecords(), then each record's
 * getters. All record values are Strings, so times and numbers are neither parsed nor ordered
 * here.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class RankingHistoryBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until setData is called.
     */
    private HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public void setData(HistoryData data) {
        this.data = data;
    }

    public static class HistoryData implements Serializable {
        /**
         * Fully qualified java.util.List because only Serializable is imported; the list keeps the
         * order in which it was set, with no sorting by sort or mileage.
         */
        private java.util.List<HistoryRecord> records;

        public java.util.List<HistoryRecord> getRecords() {
            return records;
        }

        public void setRecords(java.util.List<HistoryRecord> records) {
            this.records = records;
        }

        public static class HistoryRecord implements Serializable {
            private String endTime;
            private String headUrl;
            /**
             * Kept as text, so numeric comparison needs parsing first; compared as strings, "9"
             * sorts after "10".
             */
            private String mileage;
            /**
             * refreshTime, startTime and endTime are independent strings, and no range check ties
             * them together.
             */
            private String refreshTime;
            private String sort;
            private String startTime;
            private String topWeek;
            private String userName;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getRefreshTime() {
                return refreshTime;
            }

            public void setRefreshTime(String refreshTime) {
                this.refreshTime = refreshTime;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getTopWeek() {
                return topWeek;
            }

            public void setTopWeek(String topWeek) {
                this.topWeek = topWeek;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
