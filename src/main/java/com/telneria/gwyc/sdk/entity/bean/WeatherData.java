/*
 * Holds weather values as public String fields read and written directly: current readings,
 * yesterday's day and night details, a forecast list and a list of name, value and detail entries.
 * Every class here implements Serializable, so a whole instance serializes as long as its list
 * implementations do.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.List;

public class WeatherData implements Serializable{
    public String city; // 城市
    public String updatetime;
    public String wendu; // 温度
    public String fengli;
    public String shidu;
    public String sunrise_1;
    public String sunset_1;
    public String fengxiang;
    public YesterdayInfo yesterday;
    public List<WeatherInfo> forecast;
    public List<Zhishu> zhishus;
    public static class Zhishu implements Serializable {
        public String name;
        public String value;
        public String detail;
    }

    public static class YesterdayInfo implements Serializable {
        public String date_1;
        public String high_1;
        public String low_1;
        public DayInfo day_1;
        public DayInfo night_1;

        public static class DayInfo implements Serializable {
            public String fl_1;
            public String type_1;
            public String fx_1;
        }
    }


    public static class WeatherInfo implements Serializable {
        public String high;
        public String low;
        public String date;
        public Day day;
        public Day night;
    }

    /**
     * Shared by every forecast entry for both day and night, while yesterday uses its own DayInfo
     * with suffixed field names, so the two types are not interchangeable.
     */
    public static class Day implements Serializable {
        public String fengli; // 风力
        public String type; // 天气类型
        public String fengxiang;
    }
}
