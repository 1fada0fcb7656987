package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;
import java.util.Map;

public class RouteRepetitionBean extends BaseJsonData{

    private RepetitionData data;

    public RepetitionData getData() {
        return data;
    }

    public RouteRepetitionBean setData(RepetitionData data) {
        this.data = data;
        return this;
    }

    public static class RepetitionData{

        private String inlineDateOverLap;

        private Map<String,Integer > processMap;

        private List<RepetitionList> detailList;

        public String getInlineDateOverLap() {
            return inlineDateOverLap;
        }

        public RepetitionData setInlineDateOverLap(String inlineDateOverLap) {
            this.inlineDateOverLap = inlineDateOverLap;
            return this;
        }

        public Map<String, Integer> getProcessMap() {
            return processMap;
        }

        public RepetitionData setProcessMap(Map<String, Integer> processMap) {
            this.processMap = processMap;
            return this;
        }

        public List<RepetitionList> getDetailList() {
            return detailList;
        }

        public RepetitionData setDetailList(List<RepetitionList> detailList) {
            this.detailList = detailList;
            return this;
        }

        public static class RepetitionList{

            private String id;
            private String routeId;
            private String routeApplyId;
            private String batchApplyId;
            private String overlappedRouteId;
            private String overlappedProcessId;
            private String overlappedApplyId;
            private String overlappedBatchApplyId;
            private String startTime;
            private String endTime;

            public String getId() {
                return id;
            }

            public RepetitionList setId(String id) {
                this.id = id;
                return this;
            }

            public String getRouteId() {
                return routeId;
            }

            public RepetitionList setRouteId(String routeId) {
                this.routeId = routeId;
                return this;
            }

            public String getRouteApplyId() {
                return routeApplyId;
            }

            public RepetitionList setRouteApplyId(String routeApplyId) {
                this.routeApplyId = routeApplyId;
                return this;
            }

            public String getBatchApplyId() {
                return batchApplyId;
            }

            public RepetitionList setBatchApplyId(String batchApplyId) {
                this.batchApplyId = batchApplyId;
                return this;
            }

            public String getOverlappedRouteId() {
                return overlappedRouteId;
            }

            public RepetitionList setOverlappedRouteId(String overlappedRouteId) {
                this.overlappedRouteId = overlappedRouteId;
                return this;
            }

            public String getOverlappedProcessId() {
                return overlappedProcessId;
            }

            public RepetitionList setOverlappedProcessId(String overlappedProcessId) {
                this.overlappedProcessId = overlappedProcessId;
                return this;
            }

            public String getOverlappedApplyId() {
                return overlappedApplyId;
            }

            public RepetitionList setOverlappedApplyId(String overlappedApplyId) {
                this.overlappedApplyId = overlappedApplyId;
                return this;
            }

            public String getOverlappedBatchApplyId() {
                return overlappedBatchApplyId;
            }

            public void setOverlappedBatchApplyId(String overlappedBatchApplyId) {
                this.overlappedBatchApplyId = overlappedBatchApplyId;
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
        }
    }


}
