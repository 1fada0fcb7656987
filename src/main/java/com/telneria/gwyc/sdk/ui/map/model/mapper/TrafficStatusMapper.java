/*
 * Maps AMap per-segment traffic status into SDK TrafficStatus objects, singly or as a list,
 * copying status, length and link index.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.navi.model.AMapTrafficStatus;
import com.telneria.gwyc.sdk.ui.map.model.TrafficStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK地图 路段交通信息
 */

public class TrafficStatusMapper {
    /**
     * 将高德的路段交通信息转换为OTCloud-SDK 的 路段交通信息
     * @param aMapTrafficStatus         高德路段交通信息
     * @return                          OTCloud-SDK 的 路段交通信息
     */
    public TrafficStatus convertFromAMap(AMapTrafficStatus aMapTrafficStatus){
        // Null input maps to null instead of an empty status.
        if (aMapTrafficStatus==null){
            return null;
        }
        TrafficStatus trafficStatus = new TrafficStatus();
        trafficStatus.setStatus(aMapTrafficStatus.getStatus());
        trafficStatus.setLength(aMapTrafficStatus.getLength());
        trafficStatus.setLinkIndex(aMapTrafficStatus.getLinkIndex());
        return trafficStatus;
    }

    /**
     * 将高德的路段交通信息（集合）转换为OTCloud-SDK 的 路段交通信息（集合）
     * @param aMapTrafficStatusList         高德路段交通信息（集合）
     * @return                              OTCloud-SDK 的 路段交通信息（集合）
     */
    public List<TrafficStatus> convertFromAMap(List<AMapTrafficStatus> aMapTrafficStatusList){
        // A null list gives an empty list; null elements map to null entries, so the output keeps
        // the input's size and order and index i still matches segment i.
        List<TrafficStatus> trafficStatusList = new ArrayList<>();
        if (aMapTrafficStatusList!=null){
            for (AMapTrafficStatus status : aMapTrafficStatusList){
                trafficStatusList.add(convertFromAMap(status));
            }
        }
        return trafficStatusList;
    }

}
