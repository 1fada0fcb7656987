// Stand-in for the Baidu location SDK (not served; a device service): one location fix.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    /**
     * Nothing is located here, so a BDLocation that is never set reports type 62,
     * TypeCriteriaException, with zero coordinates.
     */
    private int locType = TypeCriteriaException;
    private double latitude, longitude;
    private String province, city, district, addrStr;
    private List<Poi> poiList = new ArrayList<>();

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getAddrStr() { return addrStr; }

    public Address getAddress() { return new Address(addrStr, province, city, district); }

    public void setAddr(Address address) {
        addrStr = address.address;
        province = address.province;
        city = address.city;
        district = address.district;
    }

    public List<Poi> getPoiList() { return poiList; }

    public void setPoiList(List<Poi> poiList) { this.poiList = poiList; }
}
