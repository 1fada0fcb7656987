/*
 * Carries location fields sent back to the H5 page, all held as strings. parse builds one from a
 * CommonCityBean: it copies province and city, blanks district when the full name is 全城, and
 * defaults empty raw coordinates to 0. It then converts those through LocationUtils.convertBD2GD
 * into the GD pair and copies a separate live scene pair with the same 0 default.
 */
package com.obrenex.slcommon.location;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.telneria.base.CommonCityBean;

import java.io.Serializable;

/**
 * H5事件通信，获取定位信息返回给h5参数
 */

public class H5LocationBean implements Serializable {
    // 省
    public String province;
    // 市
    public String city;
    // 区
    public String district;
    // 纬度
    public String lat;
    // 经度
    public String lng;
    // 地图纬度 GCJ02GD
    public String latitudeGD;
    // 地图经度 GCJ02GD
    public String longitudeGD;
    // 直播场景使用的经纬度
    public String latForLive;
    public String lngForLive;

    public H5LocationBean() {
    }


    /**
     * Throws NullPointerException when data is null, since data is read before any check.
     */
    public static H5LocationBean parse(CommonCityBean data) {
        H5LocationBean h5LocationBean = new H5LocationBean();
        h5LocationBean.setProvince(data.getProvinceName());
        h5LocationBean.setCity(data.getCityName());
        //过滤掉  全城，置为空
        if (TextUtils.equals("全城", data.getFullName())) {
            h5LocationBean.setDistrict("");
        } else {
            h5LocationBean.setDistrict(data.getFullName());
        }
        //定位经纬度
        String latitude = TextUtils.isEmpty(data.getLatitude()) ? "0" : data.getLatitude();
        h5LocationBean.setLat(latitude);
        String longitude = TextUtils.isEmpty(data.getLongitude()) ? "0" : data.getLongitude();
        h5LocationBean.setLng(longitude);
        //地图定位经纬度
        try {
            LatLng latLng = LocationUtils.convertBD2GD(Double.parseDouble(h5LocationBean.getLat()), Double.parseDouble(h5LocationBean.getLng()));
            h5LocationBean.setLatitudeGD(String.valueOf(latLng.latitude));
            h5LocationBean.setLongitudeGD(String.valueOf(latLng.longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //直播场景使用的经纬度
        h5LocationBean.setLatForLive(TextUtils.isEmpty(data.getLat()) ? "0" : data.getLat());
        h5LocationBean.setLngForLive(TextUtils.isEmpty(data.getLng()) ? "0" : data.getLng());
        return h5LocationBean;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLatitudeGD() {
        return latitudeGD;
    }

    public void setLatitudeGD(String latitudeGD) {
        this.latitudeGD = latitudeGD;
    }

    public String getLongitudeGD() {
        return longitudeGD;
    }

    public void setLongitudeGD(String longitudeGD) {
        this.longitudeGD = longitudeGD;
    }

    public String getLatForLive() {
        return latForLive;
    }

    public void setLatForLive(String latForLive) {
        this.latForLive = latForLive;
    }

    public String getLngForLive() {
        return lngForLive;
    }

    public void setLngForLive(String lngForLive) {
        this.lngForLive = lngForLive;
    }
}
