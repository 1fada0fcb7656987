/*
 * Models a reply whose data nests two beans on top of the inherited code, message and succ. route
 * holds an int enable flag and a string id, and routeDetail holds rental fee and road strings. All
 * values are stored and returned unchanged.
 */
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
        /**
         * Either nested bean may be null if it was never set, so check each one before reading
         * through it.
         */
        private RouteDetailBean routeDetail;

        public RouteDetailBean getRouteDetail() {
            return routeDetail;
        }

        public void setRouteDetail(RouteDetailBean routeDetail) {
            this.routeDetail = routeDetail;
        }

        private RouteBean route;

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public static class RouteBean implements Serializable {
            /**
             * Primitive int, so an unset value reads 0; no value is given a meaning here.
             */
            private int enable;

            public int getEnable() {
                return enable;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }

        public static class RouteDetailBean implements Serializable {
            private String rentalFeeUnit;

            public String getRentalFeeUnit() {
                return rentalFeeUnit;
            }

            public void setRentalFeeUnit(String rentalFeeUnit) {
                this.rentalFeeUnit = rentalFeeUnit;
            }

            /**
             * Kept as text alongside rentalFeeUnit; nothing here combines the two or parses the
             * amount.
             */
            private String rentalAvgFee;

            public String getRentalAvgFee() {
                return rentalAvgFee;
            }

            public void setRentalAvgFee(String rentalAvgFee) {
                this.rentalAvgFee = rentalAvgFee;
            }

            /**
             * A single string, named differently from runningRoute in DataNaviBegin; the two are
             * not mapped onto each other here.
             */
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
