/*
 * Response type whose data is a list of track segments. Each segment has start and end times as
 * strings, a hardTrajectoryFlag and a list of location points. Each point has latitude and
 * longitude as doubles, plus angle, speed and local time as strings. Because lat and lon default
 * to 0.0, an unset point cannot be told apart by value from one at 0,0.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataTraceRouteByGps extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String eTime;
        /**
         * A primitive boolean, so it reads false until set and can never be null.
         */
        private boolean hardTrajectoryFlag;
        /**
         * Points keep the order in which the list was filled; nothing here sorts them by
         * localTime.
         */
        private List<DataTraceRouteByGps.DataBean.LocationListBean> locationList;
        private String sTime;

        public String getETime() {
            return eTime;
        }

        public void setETime(String eTime) {
            this.eTime = eTime;
        }

        public boolean isHardTrajectoryFlag() {
            return hardTrajectoryFlag;
        }

        public void setHardTrajectoryFlag(boolean hardTrajectoryFlag) {
            this.hardTrajectoryFlag = hardTrajectoryFlag;
        }

        public List<DataTraceRouteByGps.DataBean.LocationListBean> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<DataTraceRouteByGps.DataBean.LocationListBean> locationList) {
            this.locationList = locationList;
        }

        public String getSTime() {
            return sTime;
        }

        public void setSTime(String sTime) {
            this.sTime = sTime;
        }

        public static class LocationListBean implements Serializable {
            /**
             * Angle and speed are text, not numbers, so turning them into values for drawing or
             * sums is left to the reader.
             */
            private String angle;
            private double lat;
            private String localTime;
            private double lon;
            private String speed;

            public String getAngle() {
                return angle;
            }

            public void setAngle(String angle) {
                this.angle = angle;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getLocalTime() {
                return localTime;
            }

            public void setLocalTime(String localTime) {
                this.localTime = localTime;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }
        }
    }
}
