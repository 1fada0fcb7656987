/*
 * Response type whose data pairs one route with a list of car coupons. The route carries an id, a
 * car type, and an expected end address and location; each coupon carries a code, a QR URL and
 * start and end times. Every value is a plain string, so the time formats and the layout of
 * expectEndLocal are left to whoever fills and reads them. No type here checks or links its
 * fields; the classes only store what is set.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataSuspenRoute extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both carCoupon and route are null until set, so callers check them before use.
         */
        private List<TicketData> carCoupon;
        private RouteBean route;

        public List<TicketData> getCarCoupon() {
            return carCoupon;
        }

        public void setCarCoupon(List<TicketData> carCoupon) {
            this.carCoupon = carCoupon;
        }

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public static class RouteBean implements Serializable {
            private String carType;
            private String expectEndAddress;
            /**
             * Kept as text beside the address; nothing here parses it into coordinates.
             */
            private String expectEndLocal;
            private String id;

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class TicketData implements Serializable {
            private String couponCode;
            /**
             * startTime and endTime are strings, so testing whether a moment falls inside the
             * coupon's window needs the caller to parse them first.
             */
            private String endTime;
            /**
             * Held only as a URL string; nothing here fetches or draws the QR image.
             */
            private String qrUrl;
            private String startTime;

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getQrUrl() {
                return qrUrl;
            }

            public void setQrUrl(String qrUrl) {
                this.qrUrl = qrUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
