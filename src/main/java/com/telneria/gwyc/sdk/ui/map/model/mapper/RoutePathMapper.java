/*
 * Builds SDK RoutePath objects from AMap navigation paths by copying the path's scalar figures and
 * handing its coordinates, bounds, center, endpoints and steps to helper mappers. The helpers are
 * created once in the constructor and reused for every conversion. The list overload pairs each
 * path with a caller-supplied route key by position.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.navi.model.AMapNaviPath;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK地图 导航路径实体转换类
 */

public class RoutePathMapper {
    private LatLngMapper latLngMapper;                         // 点 转换类
    private TrafficStatusMapper trafficStatusMapper;           // 道路交通情况 转换类
    private LatLngBoundsMapper latLngBoundsMapper;             // 地图边界 转换类
    private NaviStepMapper naviStepMapper;                     // 导航步骤 转换类

    public RoutePathMapper(){
        latLngMapper = new LatLngMapper();
        trafficStatusMapper = new TrafficStatusMapper();
        latLngBoundsMapper = new LatLngBoundsMapper();
        naviStepMapper = new NaviStepMapper();
    }

    /**
     * 将高德的 AMapNaviPath 导航路线实体转换为 OTCloud-SDK 的 RoutePath 导航路线实体
     * @param routeKey                      SDK路线Key值
     * @param aMapNaviPath                  高德路线实体
     * @return                              OTCloud-SDK载路线实体
     */
    public RoutePath<?> convertFromAMap(int routeKey, AMapNaviPath aMapNaviPath){
        // The route key, the AMap path id and the AMap path itself go into the constructor; the
        // path is not null-checked, so a null path throws NullPointerException here.
        RoutePath routePath = new RoutePath<>(routeKey, aMapNaviPath.getPathid(), aMapNaviPath);
        routePath.setLabels(aMapNaviPath.getLabels());
        routePath.setAllLength(aMapNaviPath.getAllLength());
        routePath.setAllTime(aMapNaviPath.getAllTime());
        // A missing light list counts as zero lights rather than failing.
        routePath.setLightCount(aMapNaviPath.getLightList()==null ? 0 : aMapNaviPath.getLightList().size());

        routePath.setTollCost(aMapNaviPath.getTollCost());

        routePath.setPositions(
                latLngMapper.convertFromAMapNaviList(aMapNaviPath.getCoordList())
        );
        routePath.setBounds(
                latLngBoundsMapper.convertFromAMap(aMapNaviPath.getBoundsForPath())
        );
        routePath.setCenter(
                latLngMapper.convertFromAMapNavi(aMapNaviPath.getCenterForPath())
        );

        routePath.setStart(
                latLngMapper.convertFromAMapNavi(aMapNaviPath.getStartPoint())
        );
        routePath.setEnd(
                latLngMapper.convertFromAMapNavi(aMapNaviPath.getEndPoint())
        );

        routePath.setSteps(
                naviStepMapper.convertFromAMap(aMapNaviPath.getSteps())
        );
        return routePath;
    }

    /**
     * 将高德的 AMapNaviPath 导航路线实体转换为 OTCloud-SDK 的 RoutePath 导航路线实体
     * @param routeKeys                 SDK路线Key值（集合）
     * @param aMapNaviPaths             高德路线实体（集合）
     * @return                          OTCloud-SDK的RoutePath实体（集合）
     */
    public List<RoutePath<?>> convertFromAMap(int[] routeKeys, List<AMapNaviPath> aMapNaviPaths){
        // A null path list returns an empty list without reading routeKeys.
        List<RoutePath<?>> retList = new ArrayList<>();
        if (aMapNaviPaths!=null){
            int i = 0;
            for (AMapNaviPath aMapNaviPath : aMapNaviPaths){
                // Keys are used in step with the paths, so keys {10, 20} and two paths give routes
                // keyed 10 and 20; fewer keys than paths throws ArrayIndexOutOfBoundsException,
                // and extra keys are ignored.
                retList.add(convertFromAMap(routeKeys[i++], aMapNaviPath));
            }
        }
        return retList;
    }
}
