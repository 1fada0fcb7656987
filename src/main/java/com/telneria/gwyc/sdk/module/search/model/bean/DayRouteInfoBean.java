/*
 * Carries route records. DayRouteInfoBean extends BaseJsonData with a private data list exposed
 * through getData and setData. Each DayRouteData holds one route's times, purpose, status, end
 * point and type as strings. Alongside these sits a public selectedNum counter that has no
 * accessor.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

public class DayRouteInfoBean extends BaseJsonData {
    /**
     * getData returns this reference, and it stays null until set, so callers should check it
     * before iterating.
     */
    private List<DayRouteData> data;

    public List<DayRouteData> getData() {
        return data;
    }

    public void setData(List<DayRouteData> data) {
        this.data = data;
    }

    public static class DayRouteData {
        private String routeId;
        /**
         * Start and end times are plain strings; nothing here parses or orders them, so startTime
         * may come after endTime if the source data says so.
         */
        private String startTime;
        private String endTime;
        private String purposeName;
        private String routeStatus;
        private String endAddress;
        private String endLocal;
        private String routeType;
        /**
         * Public with no getter or setter, so other code reads and writes it directly; its
         * initializer sets it to 0.
         */
        public int selectedNum = 0;  // 选择状态

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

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

        public String getPurposeName() {
            return purposeName;
        }

        public void setPurposeName(String purposeName) {
            this.purposeName = purposeName;
        }

        public String getRouteStatus() {
            return routeStatus;
        }

        public void setRouteStatus(String routeStatus) {
            this.routeStatus = routeStatus;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndLocal() {
            return endLocal;
        }

        public void setEndLocal(String endLocal) {
            this.endLocal = endLocal;
        }

        public String getRouteType() {
            return routeType;
        }

        public void setRouteType(String routeType) {
            this.routeType = routeType;
        }
    }

}
