/*
 * Turns AMap navigation road links into SDK RoadLink objects, handing the coordinate list to a
 * LatLngMapper that is held in a field and reused by every call.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.navi.model.AMapNaviLink;
import com.telneria.gwyc.sdk.ui.map.model.RoadLink;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK地图 道路实体转换类
 */

public class RoadLinkMapper {

    private LatLngMapper latLngMapper = new LatLngMapper();        // 点集合 转换类
    /**
     * 将高德的AMapNaviLink导航路况实体转换为OTCloud-SDK RoadLink 导航路况实体
     * @param aMapNaviLink              高德导航路况实体
     * @return                          OTCloud-SDK导航路况实体
     */
    public RoadLink convertFromAMap(AMapNaviLink aMapNaviLink){
        // A null link maps to null; otherwise name, class, type, length, traffic-light flag, time
        // and converted coordinates are copied.
        if(aMapNaviLink==null){
            return null;
        }

        RoadLink roadLink = new RoadLink();
        roadLink.setRoadName(aMapNaviLink.getRoadName());
        roadLink.setRoadClass(aMapNaviLink.getRoadClass());
        roadLink.setRoadType(aMapNaviLink.getRoadType());
        roadLink.setLength(aMapNaviLink.getLength());
        roadLink.setHasTrafficLight(aMapNaviLink.getTrafficLights());
        roadLink.setPositions(
                latLngMapper.convertFromAMapNaviList(aMapNaviLink.getCoords())
        );
        roadLink.setTime(aMapNaviLink.getTime());
        return roadLink;
    }

    /**
     * 将高德的AMapNaviLink导航路况实体（集合）转换为OTCloud-SDK RoadLink 导航路况实体（集合）
     * @param aMapNaviLinks             高德导航路况实体
     * @return                          OTCloud-SDK导航路况实体
     */
    public List<RoadLink> convertFromAMapList(List<AMapNaviLink> aMapNaviLinks){
        // A null input gives an empty list; every element, null ones included, is converted in
        // order, so a null link becomes a null entry and the sizes match.
        List<RoadLink> retList = new ArrayList<>();
        if (aMapNaviLinks!=null){
            for (AMapNaviLink aMapNaviLink : aMapNaviLinks){
                retList.add(convertFromAMap(aMapNaviLink));
            }
        }
        return retList;
    }
}
