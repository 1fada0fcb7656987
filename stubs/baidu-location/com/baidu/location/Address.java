// Stand-in for the Baidu location SDK (not served; a device service): the address parts of a location.
package com.baidu.location;

public class Address {
    public final String address, province, city, district;

    public Address(String address, String province, String city, String district) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
