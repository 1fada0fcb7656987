/*
 * Models a running route as one DataBean holding a CarRouteBean with the route's main fields and a
 * CarRouteSubBean with an expected end point. Unlike the sibling entity classes, the outer type
 * implements Serializable itself instead of extending BaseJsonData. Every class only stores and
 * returns values, and every leaf field is a String that stays null until set.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataRuningRoute implements Serializable {
    /**
     * Null until setData is called; getData().getCarRoute().getId() throws NullPointerException if
     * either level was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two parts are independent references, so either one may be null while the other is set.
     */
    public static class DataBean implements Serializable {
        private CarRouteBean carRoute;
        private CarRouteSubBean carRouteSub;

        public CarRouteBean getCarRoute() {
            return carRoute;
        }

        public void setCarRoute(CarRouteBean carRoute) {
            this.carRoute = carRoute;
        }

        public CarRouteSubBean getCarRouteSub() {
            return carRouteSub;
        }

        public void setCarRouteSub(CarRouteSubBean carRouteSub) {
            this.carRouteSub = carRouteSub;
        }

        /**
         * Each field here also appears, with the same name and type, in
         * DataRouteInfo.DataBean.RouteBean, but the classes share no type, so moving values
         * between them means copying field by field.
         */
        public static class CarRouteBean implements Serializable {
            private String startTime;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            private String startAddress;

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            private String endAddress;

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            private String carType;

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            /**
             * The expected end appears here and again in CarRouteSubBean; nothing keeps the two
             * copies equal.
             */
            private String expectEndAddress;
            private String expectEndLocal;
            private String expectStartAddress;
            private String id;
            private String routeStatus;

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getExpectEndLocal() {
                return expectEndLocal;
            }

            public void setExpectEndLocal(String expectEndLocal) {
                this.expectEndLocal = expectEndLocal;
            }

            public String getExpectStartAddress() {
                return expectStartAddress;
            }

            public void setExpectStartAddress(String expectStartAddress) {
                this.expectStartAddress = expectStartAddress;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRouteStatus() {
                return routeStatus;
            }

            public void setRouteStatus(String routeStatus) {
                this.routeStatus = routeStatus;
            }
        }

        /**
         * Carries one expected end point as address, id and local text, plus the routeId it
         * belongs to; routeId is never checked against CarRouteBean.id.
         */
        public static class CarRouteSubBean implements Serializable {
            private String expectEndAddress;
            private String expectEndId;
            private String expectEndLocal;
            private String routeId;

            public String getExpectEndAddress() {
                return expectEndAddress;
            }

            public void setExpectEndAddress(String expectEndAddress) {
                this.expectEndAddress = expectEndAddress;
            }

            public String getExpectEndId() {
                return expectEndId;
            }

            public void setExpectEndId(String expectEndId) {
                this.expectEndId = expectEndId;
            }

            public String getExpectEndLocal() {
                return expectEndLocal;
            }

            public void setExpectEndLocal(String expectEndLocal) {
                this.expectEndLocal = expectEndLocal;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }
        }
    }
}
