/*
 * Holds one location as plain strings inside the nested Serializable DataBean; the outer class
 * declares no fields of its own, so the location values live only in DataBean instances.
 */
package com.obrenex.slwebview.model;

import java.io.Serializable;

/** A location as the H5 page receives it: Baidu coordinates, their Amap (GD) copy and the address. */
public class ServiceLocationBean implements Serializable {

    /**
     * Each value is stored exactly as given, with no parsing or range check, so a coordinate that
     * is not a number passes through unchanged.
     */
    public static class DataBean implements Serializable {

        public String address;
        public String latitude;
        public String longitude;
        /**
         * The GD pair is separate from latitude and longitude: setting one pair leaves the other
         * untouched, so a caller that reads both must fill both.
         */
        public String latitudeGD;
        public String longitudeGD;
        public String city;
        public String district;
        public String province;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitudeGD(String latitudeGD) {
            this.latitudeGD = latitudeGD;
        }

        public void setLongitudeGD(String longitudeGD) {
            this.longitudeGD = longitudeGD;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
