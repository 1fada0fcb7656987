/*
 * Wraps one CompanyBean holding eight company settings, each a String with a snake_case name. The
 * accessors keep the underscores, as getCar_apply_pc_assign does, so field and method names match
 * one to one. Nothing here interprets the values.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class CompanySetBean extends BaseJsonData<CompanySetBean> {

    /**
     * Null until setData is called, so getData().getDriver_mode() throws a NullPointerException
     * when nothing was stored.
     */
    private CompanyBean data;

    public CompanyBean getData() {
        return data;
    }

    public void setData(CompanyBean data) {
        this.data = data;
    }

    public static class CompanyBean {
        /**
         * All eight settings are Strings rather than booleans, so a check on one compares text,
         * and an absent setting reads as null.
         */
        private String car_apply_pc_assign;
        private String car_apply_with_car;
        private String driver_mode;
        private String trip_route_and_apply;
        private String trip_apply_no_route;
        private String car_apply_no_car;
        private String trip_apply_and_route;
        private String app_route_rank_display;

        /**
         * Returns null if the setting was never set; like the other getters, it applies no
         * default.
         */
        public String getCar_apply_pc_assign() {
            return car_apply_pc_assign;
        }

        public void setCar_apply_pc_assign(String car_apply_pc_assign) {
            this.car_apply_pc_assign = car_apply_pc_assign;
        }

        public String getCar_apply_with_car() {
            return car_apply_with_car;
        }

        public void setCar_apply_with_car(String car_apply_with_car) {
            this.car_apply_with_car = car_apply_with_car;
        }

        public String getDriver_mode() {
            return driver_mode;
        }

        public void setDriver_mode(String driver_mode) {
            this.driver_mode = driver_mode;
        }

        public String getTrip_route_and_apply() {
            return trip_route_and_apply;
        }

        public void setTrip_route_and_apply(String trip_route_and_apply) {
            this.trip_route_and_apply = trip_route_and_apply;
        }

        public String getTrip_apply_no_route() {
            return trip_apply_no_route;
        }

        public void setTrip_apply_no_route(String trip_apply_no_route) {
            this.trip_apply_no_route = trip_apply_no_route;
        }

        public String getCar_apply_no_car() {
            return car_apply_no_car;
        }

        public void setCar_apply_no_car(String car_apply_no_car) {
            this.car_apply_no_car = car_apply_no_car;
        }

        public String getTrip_apply_and_route() {
            return trip_apply_and_route;
        }

        public void setTrip_apply_and_route(String trip_apply_and_route) {
            this.trip_apply_and_route = trip_apply_and_route;
        }

        public String getApp_route_rank_display() {
            return app_route_rank_display;
        }

        /**
         * Stores the value without validation and returns nothing, so unlike the setters in
         * CarRentBean, these calls cannot be chained.
         */
        public void setApp_route_rank_display(String app_route_rank_display) {
            this.app_route_rank_display = app_route_rank_display;
        }
    }
}
