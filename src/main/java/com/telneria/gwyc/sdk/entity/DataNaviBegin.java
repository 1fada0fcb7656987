/*
 * Models a reply whose data is a DataBean that can be passed in an Android Parcel. DataBean
 * parcels itself as one JSON string: writeToParcel writes it with Gson, and CREATOR reads it back
 * with Gson. Both sides must therefore stay a single writeString/readString pair.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataNaviBegin extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements android.os.Parcelable {
        /** Parcelled as its JSON. */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(android.os.Parcel in) {
                // Reads the one string written by writeToParcel and lets Gson rebuild the bean;
                // each call creates a new Gson instance.
                return new com.google.gson.Gson().fromJson(in.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // Gson serializes instance fields directly and skips static ones such as CREATOR. By
            // default it also leaves out null fields, which read back as null after the round
            // trip.
            dest.writeString(new com.google.gson.Gson().toJson(this));
        }

        /**
         * Public with no accessors, yet still carried through the parcel, because Gson reads
         * fields regardless of visibility.
         */
        public String runningRoute;
        private String carType;
        private String routeId;
        private String routeSubId;
        private String serviceId;
        private String tid;
        private String trid;

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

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

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTrid() {
            return trid;
        }

        public void setTrid(String trid) {
            this.trid = trid;
        }
    }
}
