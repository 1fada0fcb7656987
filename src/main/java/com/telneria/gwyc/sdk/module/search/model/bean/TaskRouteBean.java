/*
 * Carries task route records. TaskRouteBean extends BaseJsonData with a public data list of
 * TaskInfo items. Each item holds a route's actual times, addresses and coordinates, its type,
 * status and car, plus separate expected times and places.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

public class TaskRouteBean extends BaseJsonData {

    public List<TaskInfo> data;

    public static class TaskInfo {
        public String id;
        public String startTime;
        public String startAddress;
        public String endTime;
        public String startLocal;
        public String endLocal;
        public String endAddress;
        public String routeType;
        public String routeStatus;
        public String carType;
        public String carPlate;

        // 预计出行时间
        public String expectStartTime;
        public String expectEndTime;

        // 出发地址-地址名称
        public String expectStartAddress;
        // 出发地址-经纬度
        public String expectStartLocal;

        // 目的地地址-地址名称
        public String expectEndAddress;
        // 目的地地址-经纬度
        public String expectEndLocal;

    }

}
