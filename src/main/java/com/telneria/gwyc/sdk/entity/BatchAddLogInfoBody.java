/*
 * Holds one batch log upload. A single set of device, user, app-version and channel fields applies
 * to the whole batch, and logInfos carries the individual events. Each event has its own times,
 * location, network type, page and free-form string properties. All fields are public and are set
 * directly, with no accessors or checks.
 */
package com.telneria.gwyc.sdk.entity;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BatchAddLogInfoBody extends BaseRequest {

    /**
     * 批量上报日志信息
     */

    public String country;
    public Integer deviceHeight;
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceSystemVersion;
    public String deviceUuid;
    public Integer deviceWidth;
    public Integer networkOperator;
    public Integer sourceName;
    public Long updateTime;
    public String userId;
    public String userName;
    public String userOpenId;
    public String userPhoneNumber;
    public Integer versionCode;
    public String versionName;
    public String channelName;
    /**
     * Starts empty with room for 500 entries before the backing array has to grow; it is not a
     * limit, so a batch may hold more.
     */
    public List<LogInfo> logInfos = new ArrayList<LogInfo>(500);

    /**
     * One logged event; every event in logInfos shares the outer device and user fields.
     */
    public static class LogInfo {

        public String area;
        public String city;
        public Long createTime;
        public String description;
        public String eventId;
        public String eventName;
        public String eventType;
        public String ip;
        public Double longitude;
        //纬度
        public Double latitude;
        public Integer networkType;
        public Long operationTime;
        public String province;
        public Map<String, String> properties;
        public String staffId;
        public String visvitPage;
        public String region;
    }
}
