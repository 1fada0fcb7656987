package com.telneria.xshop.model.response;

/** A receiving address: its province, city and district names and their ids. */
public class DataDefaultAddress {
    public Data data;

    public static class Data {
        public String id;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String district;
        public String provinceId;
        public String cityId;
        public String districtId;
        public String address;
    }
}
