package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataNaviEnd extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private RouteBean route;

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public static class RouteBean implements Serializable {
        }

        public static class RouteDetailBean implements Serializable {
            private String runRoad;

            public String getRunRoad() {
                return runRoad;
            }

            public void setRunRoad(String runRoad) {
                this.runRoad = runRoad;
            }
        }
    }
}
