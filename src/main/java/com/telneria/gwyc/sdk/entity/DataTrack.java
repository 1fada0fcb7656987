/*
 * Gson-mapped holder whose data key is a JSON array, each entry grouping a routeId, a routeSubId
 * and a list of points.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class DataTrack extends BaseJsonData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String routeId;
        private String routeSubId;
        /**
         * Each point is kept as one string exactly as sent; nothing here splits or parses it, and
         * the list is null when the key is absent.
         */
        private List<String> pointVoList;

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public String getRouteSubId() {
            return routeSubId;
        }

        public void setRouteSubId(String routeSubId) {
            this.routeSubId = routeSubId;
        }

        public List<String> getPointVoList() {
            return pointVoList;
        }

        public void setPointVoList(List<String> pointVoList) {
            this.pointVoList = pointVoList;
        }
    }
}
