/*
 * Models a response envelope: a status code, message, timestamp and success flag around a list of
 * cars. Each car carries its rent and limit period strings, the dates already applied for, and a
 * list of route details with start and end coordinates and administrative areas. All members are
 * public fields with no logic.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.util.List;

public class ListRouteCarWithApplyDateByEmpV2 {

    public int code;
    public String message;
    public long timestamp;
    /**
     * A boolean field starts false and a list field starts null when not assigned, so check data
     * for null before iterating.
     */
    public boolean isSuccess;
    public List<Car> data;

    public static class Car {

        public String carBrand;
        public String carTypeName;
        public String carPic;
        public String id;
        public String carNumber;
        public String rentStartTime;
        public String rentEndTime;
        public String limitDateStart;
        public String limitDateEnd;
        public String applyType;
        public String rentType;
        public int vehicleConfigStatus;
        public double rentPrice;
        /**
         * Dates are kept as plain strings; no format is enforced here.
         */
        public List<String> usedApplyDate;
        public List<Detail> detailList;

        public static class Detail {

            /**
             * Fields typed Object hold untyped values and need a type check or cast before use.
             */
            public Object createTime;
            public Object createBy;
            public Object updateTime;
            public Object updateBy;
            public Object id;
            public Object carInfoId;
            public Object employeeId;
            public Object applyStatus;
            public Object carPlate;
            public int standardFlag;
            public double totalMileage;
            public String startTime;
            public String endTime;
            public String lng;
            public String lat;
            public String adcode;
            public String province;
            public String city;
            public String district;
            public String address;
            public String endLng;
            public String endLat;
            public String endAdcode;
            public String endProvince;
            public String endCity;
            public String endDistrict;
            public String endAddress;
            public Object companyId;
            public Object recordId;
            public Object type;
            public Object routeMileageConfig;
        }
    }

}
