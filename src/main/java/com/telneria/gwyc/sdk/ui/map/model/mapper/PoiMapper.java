/*
 * Converts point-of-interest objects between the AMap map, search and navigation types and the
 * SDK's generic Poi, and copies Poi instances field by field. The AMap-to-Poi converters fill the
 * shared id, name and coordinate fields and keep the AMap object as the Poi's source data. The
 * Poi-to-NaviPoi converters carry only name, coordinates and id. The methods share no state, so
 * one instance can serve any number of calls.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.services.core.PoiItem;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK地图 兴趣点实体转换类
 */

public class PoiMapper {

    /**
     * 将高德的地图poi转换为OTCloud-SDK地图poi
     * @param poi               高德的Poi实体
     * @return                  转换后的OTCloud-SDK地图poi实体
     */
    public Poi<com.amap.api.maps.model.Poi> convertFromAMap(com.amap.api.maps.model.Poi poi){
        // A null AMap poi yields null rather than an empty Poi; address and region fields stay
        // unset because this type supplies only id, name and coordinate.
        if (poi==null){
            return null;
        }
        Poi<com.amap.api.maps.model.Poi> retPoi = new Poi<>();
        retPoi.setPoiId(poi.getPoiId());
        retPoi.setName(poi.getName());
        retPoi.setLatitude(poi.getCoordinate().latitude);
        retPoi.setLongitude(poi.getCoordinate().longitude);
        retPoi.setSourceData(poi);
        return retPoi;
    }

    /**
     * 拷贝兴趣点实体
     * @param toPoi             目标兴趣点实体
     * @param fromPoi           原兴趣点实体
     * @param <T>
     */
    public <T extends Parcelable> void copy(Poi<T> toPoi, Poi<T> fromPoi){
        // Overwrites every field of toPoi, source data included, with the values from fromPoi;
        // neither argument may be null, since methods are called on both.
        toPoi.setPoiId(fromPoi.getPoiId());
        toPoi.setName(fromPoi.getName());
        toPoi.setAddress(fromPoi.getAddress());
        toPoi.setLatitude(fromPoi.getLatitude());
        toPoi.setLongitude(fromPoi.getLongitude());
        toPoi.setProvinceName(fromPoi.getProvinceName());
        toPoi.setProvinceCode(fromPoi.getProvinceCode());
        toPoi.setCityName(fromPoi.getCityName());
        toPoi.setCityCode(fromPoi.getCityCode());
        toPoi.setDistrictName(fromPoi.getDistrictName());
        toPoi.setDistrictCode(fromPoi.getDistrictCode());
        toPoi.setSourceData(fromPoi.getSourceData());
    }

    /**
     * 拷贝兴趣点实体
     * @param fromPoi           原兴趣点实体
     * @param <T>
     * @return                  拷贝后的兴趣点实体
     */
    public <T extends Parcelable> Poi<T> copy(Poi<T> fromPoi){
        // Delegating to the two-argument copy keeps the field list in one place, so a new Poi
        // field needs adding only there.
        Poi<T> toPoi = new Poi<>();
        copy(toPoi, fromPoi);
        return toPoi;
    }

    /**
     * 将高德的POI搜索对象转换为OTCloud-SDK地图poi
     * @param poiItem           高德的POI搜索对象
     * @return                  OTCloud-SDK地图poi
     */
    public Poi<PoiItem> convertFromAMapPoiItem(PoiItem poiItem){
        if (poiItem==null){
            return null;
        }
        Poi<PoiItem> retPoi = new Poi<>();
        retPoi.setPoiId(poiItem.getPoiId());
        // Search results carry the place name in the title and the address in the snippet; the ad
        // name and ad code become the district fields.
        retPoi.setName(poiItem.getTitle());
        retPoi.setAddress(poiItem.getSnippet());

        retPoi.setLatitude(poiItem.getLatLonPoint().getLatitude());
        retPoi.setLongitude(poiItem.getLatLonPoint().getLongitude());

        retPoi.setProvinceName(poiItem.getProvinceName());
        retPoi.setProvinceCode(poiItem.getProvinceCode());
        retPoi.setCityName(poiItem.getCityName());
        retPoi.setCityCode(poiItem.getCityCode());
        retPoi.setDistrictName(poiItem.getAdName());
        retPoi.setDistrictCode(poiItem.getAdCode());

        retPoi.setSourceData(poiItem);
        return retPoi;
    }

    /**
     * 将高德的POI搜索对象转换为OTCloud-SDK地图poi
     * @param poiItems          高德的POI搜索对象（集合）
     * @return                  OTCloud-SDK地图poi（集合）
     */
    public List<Poi<PoiItem>> convertFromAMapPoiItems(List<PoiItem> poiItems){
        // Null items are dropped, so [a, null, b] gives two Pois; the list itself is not
        // null-checked, so a null list throws NullPointerException in the loop.
        List<Poi<PoiItem>> retList = new ArrayList<>();
        for (PoiItem item : poiItems){
            Poi<PoiItem> poi = convertFromAMapPoiItem(item);
            if (poi!=null){
                retList.add(poi);
            }
        }
        return retList;
    }

    /**
     * 将OTCloud-SDK地图POI实体转换成高德的导航POI实体
     * @param poi               OTCloud-SDK地图POI实体
     * @return                  高德导航POI实体
     */
    public NaviPoi convertToAMapNaviPoi(Poi poi){
        if (poi==null){
            return null;
        }
        // Only name, position and id reach the NaviPoi; address and region fields are not carried
        // over.
        NaviPoi naviPoi = new NaviPoi(
                poi.getName(),
                new LatLng(poi.getLatitude(), poi.getLongitude()),
                poi.getPoiId());
        return naviPoi;
    }

    /**
     * 将OTCloud-SDK地图POI实体转换成高德的导航POI实体
     * @param pois              OTCloud-SDK地图POI实体（集合）
     * @return                  高德导航POI实体
     */
    public List<NaviPoi> convertToAMapNaviPoi(List<Poi> pois){
        // A null list gives an empty list and null entries are skipped, so the result never holds
        // null; [p, null] yields one NaviPoi.
        List<NaviPoi> retList = new ArrayList<>();
        if (pois!=null){
            for (Poi poi : pois){
                if (poi == null) continue;
                retList.add(convertToAMapNaviPoi(poi));
            }
        }
        return retList;
    }

}
