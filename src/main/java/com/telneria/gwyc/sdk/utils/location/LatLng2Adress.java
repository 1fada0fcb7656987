/*
 * Wraps AMap's GeocodeSearch to turn one latitude/longitude into a nearby POI, reported through
 * GetAdressLisener. A caller gets an instance from getLatLng2Adress, chains setLisener and
 * setLocation, then calls start; the query runs asynchronously and the instance itself receives
 * onRegeocodeSearched, which forwards the first POI or a failure. Location and listener are plain
 * fields read at start and on the result, so they must be set before start is called.
 */
package com.telneria.gwyc.sdk.utils.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

/**
 * 经纬度换算地址
 * 以也没有加入进度条，可以单独起一个handler
 */
public class LatLng2Adress implements GeocodeSearch.OnGeocodeSearchListener{

    private LatLonPoint latLonPoint=null;

    private GeocodeSearch geocoderSearch=null;

    private GetAdressLisener lisener=null;

    public interface GetAdressLisener{
       /**
        * settag true comes with the first POI found; false comes with a null poiItem and either -2
        * (no location set) or the search's own code.
        */
       void getAdress(boolean settag,int code, PoiItem poiItem);
    }

    /**
     * Private so instances come only from getLatLng2Adress; the instance registers itself as the
     * search's result callback.
     */
    private LatLng2Adress(Context context){
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    /**
     * 实例化
     * @param context
     * @return
     */
    public static LatLng2Adress getLatLng2Adress(Context context){
        return  new LatLng2Adress(context);
    }

    /**
     *  设置结果回调监听
     * @param a_lisener
     * @return
     */
    public LatLng2Adress setLisener(GetAdressLisener a_lisener){
        this.lisener=a_lisener;
        return this;
    }

    /**
     * 开始请求
     */
    public void start(){
        // Without setLocation no request is sent and the listener gets false with code -2.
        if(latLonPoint==null) {
            lisener.getAdress(false,-2,null);
            return;
        }
        // Searches a 1000-meter radius in AMap coordinates; extensions "all" asks for POIs, which
        // onRegeocodeSearched relies on.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, "autonavi");
        query.setExtensions("all");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 设置查找的位置
     * @param a_latitude
     * @param a_longitude
     * @return
     */
    public LatLng2Adress setLocation(double a_latitude, double a_longitude){
        latLonPoint = new LatLonPoint(a_latitude,a_longitude);
        return this;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if(lisener!=null) {
            RegeocodeAddress addressComponents = null;
            // Only the first POI is reported. Any other code, or a
            // success with no POIs, reaches the listener as false with rCode unchanged.
            if (result != null && rCode == AMapException.CODE_AMAP_SUCCESS) {
                addressComponents = result.getRegeocodeAddress();
                if (addressComponents != null) {
                    List<PoiItem> items = addressComponents.getPois();

                    if (items != null && items.size() > 0) {
                        PoiItem poiItem = items.get(0);
                        lisener.getAdress(true, rCode, poiItem);
                        return;
                    }
                }
            }
            lisener.getAdress(false, rCode, null);
        }
    }

    /**
     * Forward geocoding is never requested by this class, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

}
