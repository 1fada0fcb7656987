package com.telneria.gwyc.sdk.module.home.model.bean;

import java.util.List;

/**
 * Shop shown in the banquet recommendation. Like the other feed beans, numbers, statuses and
 * coordinates arrive as strings.
 */
public class YanQingInfo {


    /**
     * displayStatus : 1
     * shopCategoryId : 1
     * shopCategoryName : 美食
     * location : {"lon":"113.965661","lat":"22.520677"}
     * shopLabel : 烧烤美食烤串
     * businessId : 11
     * shopStatus : 1
     * businessShopStatus : 2
     * businessApplyUrl : null
     * perConsumAmount : 10-20
     * shopServiceTime : 10:00-12:00;;13:00-18:00;;20:00-24:00
     * shopBaseService : 支持退热;有卫生间;有停车位;有Wifi
     * businessLineId : 6
     */

    public String shopId;
    public String shopName;
    public String displayStatus;
    public String shopCategoryId;//店铺分类id
    public String shopCategoryName;//店铺分类name
    public String shopProvinceName;//店铺地址省
    public String shopCityName;//店铺地址市
    public String shopDistrictName;//店铺地址区/县
    public LocationInfo location;//坐标
    public String shopLabel;//标签
    public String shopDisplayImg;
    public String shopLogo;
    public String businessId;
    public String shopStatus;
    public String businessShopStatus;
    public String businessApplyUrl;//店铺url
    /**
     * A range as text, for example "10-20", not a single number.
     */
    public String perConsumAmount;//每人消费
    /**
     * Time slots separated by ";;", for example "10:00-12:00;;13:00-18:00".
     */
    public String shopServiceTime;//营业时间
    /**
     * Services separated by a single ";", unlike shopServiceTime.
     */
    public String shopBaseService;//基础设施
    public String businessLineId;


    public static class LocationInfo {
        /**
         * lon : 113.965661
         * lat : 22.520677
         */

        public String lon;
        public String lat;
    }

    /**
     * 距离条件实体类
     */
    public static class Distance {


        /**
         * distance : 2400
         * name : 距离
         * values : ["0-1000","1000-5000","5000-10000"]
         */


        public String distance;

        /**
         * 对应的item
         */
        public static class Info {
            public String name;
            public List<String> values;
        }
    }

}
