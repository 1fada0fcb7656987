/*
 * Models a reply that holds a list of routes two levels deep. The outer class adds a data slot to
 * BaseJsonData, DataBeanX holds the list under its own data field, and each DataBean is one route
 * with its id, car, purpose, addresses, expected and actual times, and status. Reading the routes
 * therefore takes getData().getData(), and either step can be null when the reply lacks that part.
 * The static getIds helper turns a route list into one comma-joined id string.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;
import java.util.*;

public class DataApprovalList extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Null until set; callers must check it before going down a level.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * Has the same name as the outer field but sits one level lower; it holds the route rows
         * themselves.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One route row. Besides its plain accessors it carries the static getIds helper, which
         * needs no instance.
         */
        public static class DataBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /** The routes' ids, comma separated. */
            public static String getIds(List<DataBean> list) {
                // Builds the whole result in one StringBuilder instead of joining strings in the
                // loop. A null list throws NullPointerException at the loop, and an empty list
                // returns an empty string.
                StringBuilder ids = new StringBuilder();
                for (DataBean bean : list) {
                    // Adds a comma only once something has been written, so the result has no
                    // leading or trailing comma: ids a, b, c give a,b,c, and a single id x gives
                    // just x.
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    // StringBuilder writes a null id as the text null, so such a route still takes
                    // a slot in the result.
                    ids.append(bean.getId());
                }
                return ids.toString();
            }

            /**
             * All route fields below are strings except publicCard, so times and distances keep
             * the reply's text and must be parsed before any comparison or arithmetic.
             */
            private String carPlate;
            private String carPurpose;
            private String carPurposeId;
            private String carType;
            private String endAddress;
            /**
             * The actual end time; the expect-prefixed fields further down hold a separate set of
             * values, so both can be present on one route.
             */
            private String endTime;
            private String expectEndAddress;
            private String expectEndTime;
            private String expectPredis;
            private String expectStartAddress;
            private String expectStartTime;
            /**
             * A boolean, so an absent value reads false, unlike the string fields, which stay
             * null.
             */
            private boolean publicCard;
            /**
             * A string status, compared as text; no set of allowed values is fixed here.
             */
            private String routeStatus;
            private String runRoad;
            private String startAddress;
            private String startTime;
            private String stopTime;
            private String taskCompanyId;

            public String getCarPlate() {
                return carPlate;
            }

            public void setCarPlate(String carPlate) {
                this.carPlate = carPlate;
            }

            public String getCarPurpose() {
                return carPurpose;
            }

            public void setCarPurpose(String carPurpose) {
                this.carPurpose = carPurpose;
            }

            public String getCarPurposeId() {
                return carPurposeId;
            }

            public void setCarPurposeId(String carPurposeId) {
                this.carPurposeId = carPurposeId;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getExpectEndTime() {
                return expectEndTime;
            }

            public void setExpectEndTime(String expectEndTime) {
                this.expectEndTime = expectEndTime;
            }

            public String getExpectPredis() {
                return expectPredis;
            }

            public void setExpectPredis(String expectPredis) {
                this.expectPredis = expectPredis;
            }

            public String getExpectStartAddress() {
                return expectStartAddress;
            }

            public void setExpectStartAddress(String expectStartAddress) {
                this.expectStartAddress = expectStartAddress;
            }

            public String getExpectStartTime() {
                return expectStartTime;
            }

            public void setExpectStartTime(String expectStartTime) {
                this.expectStartTime = expectStartTime;
            }

            public boolean isPublicCard() {
                return publicCard;
            }

            public void setPublicCard(boolean publicCard) {
                this.publicCard = publicCard;
            }

            public String getRouteStatus() {
                return routeStatus;
            }

            public void setRouteStatus(String routeStatus) {
                this.routeStatus = routeStatus;
            }

            public String getRunRoad() {
                return runRoad;
            }

            public void setRunRoad(String runRoad) {
                this.runRoad = runRoad;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStopTime() {
                return stopTime;
            }

            public void setStopTime(String stopTime) {
                this.stopTime = stopTime;
            }

            public String getTaskCompanyId() {
                return taskCompanyId;
            }

            public void setTaskCompanyId(String taskCompanyId) {
                this.taskCompanyId = taskCompanyId;
            }
        }
    }
}
