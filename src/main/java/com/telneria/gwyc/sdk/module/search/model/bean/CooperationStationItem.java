/*
 * Response wrapper over BaseJsonData that adds a list of CooperationStation entries under data.
 * Each station holds identifiers (id, stationCode, channelId, channelType), a display name and
 * cover, and a numeric distance and duration. The class only stores values; it applies no
 * ordering, filtering or unit conversion.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import java.io.Serializable;

public class CooperationStationItem extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * data stays null until set, which is a different case from an empty list of stations.
     */
    private java.util.List<CooperationStation> data;

    public java.util.List<CooperationStation> getData() {
        return data;
    }

    public void setData(java.util.List<CooperationStation> data) {
        this.data = data;
    }

    public static class CooperationStation implements Serializable {
        private String channelId;
        private String channelType;
        /**
         * distance is a double and duration an int, both 0 when unset, so a missing value reads as
         * zero. This class does not fix their units.
         */
        private double distance;
        private int duration;
        private String id;
        private String name;
        private String stationCode;
        /**
         * stationCover is a plain string, and nothing here checks its form.
         */
        private String stationCover;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public String getStationCover() {
            return stationCover;
        }

        public void setStationCover(String stationCover) {
            this.stationCover = stationCover;
        }
    }
}
