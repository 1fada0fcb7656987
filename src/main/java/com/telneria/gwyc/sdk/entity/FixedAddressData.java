/*
 * Holds one page of fixed-address records with paging counters (total, size, current, pages) and
 * the records themselves. Each record pairs start and end latitude and longitude strings with
 * detail text, a fixed mileage and a fixed expense.
 */
package com.telneria.gwyc.sdk.entity;

import java.util.List;

public class FixedAddressData {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<FixedAddressInfo> records;

    public static class FixedAddressInfo {

        public String id;
        public String createBy;
        public String cstmCompanyId;
        public String startLatitude;
        public String startLongitude;
        public String endLatitude;
        public String endLongitude;
        public String startDetail;
        public String endDetail;
        /**
         * fixedMileage is an int and fixedExpenses is a double, so expenses keep fractional values
         * but mileage holds whole numbers only.
         */
        public int fixedMileage;
        public double fixedExpenses;
        public Object remark;
        public Object times;
        public String createTime;
        public Object updateBy;
        public Object updateTime;
        public int enable;
        public String startCn;
        public String endCn;
    }
}
