/*
 * Holds one hotel record, with field names spelled like its keys (HotelID, ScoreInfo,
 * DailyLowPrice) so that binding by field name needs no renaming. Nested types model the hotel
 * group, score summary, per-date lowest prices, pictures and a second hotel id. A separate
 * geography type groups address parts as code/name pairs with a coordinate list. Prices, scores,
 * ids and coordinates stay strings; StarRating is the only numeric field.
 */
package com.telneria.gwyc.sdk.module.home.model.bean;

import java.util.List;

public class HotelInfo {
    /**
     * HotelID : 107856511
     * ScoreInfo : {"ctripCommentNum":"0","hotelScoreAvg":"0"}
     * Location : ["BJS"]
     * SupplierType : Local
     * StarRating : 4
     * DailyLowPrice : [{"Date":"2020-04-02","Price":"150"},{"Date":"2020-04-03","Price":"150"}]
     * HotelFeatures : ["无障碍设施/残障助行设施","商务服务","更多酒店特色","休闲娱乐","宠物宾馆"]
     */

    public GroupInfo Group;
    public String HotelID;
    public String HotelName;
    public ScoreInfos ScoreInfo;
    public String SupplierType;
    /**
     * As a primitive int, a missing star rating reads as 0 rather than null.
     */
    public int StarRating;
    /**
     * A list even when it holds a single location code.
     */
    public List<String> Location;
    public List<String> HotelFeatures;
    /**
     * One entry per date, each pairing the date with that day's lowest price as text.
     */
    public List<DailyPriceInfo> DailyLowPrice;
    public List<PicturesInfo> Pictures;
    public MtHotelInfo MtHotelInfo;
    public String primaryId;//商品主ID
    public String businessApplyUrl;

    public static class GeoInfos {
        /**
         * Country : {"Code":"CN","Name":"中国"}
         * PostalCode : 100000
         */
        public CodeName Country;
        public CodeName BusinessDistrict;//商圈
        public CodeName Area;//区域
        public CodeName City;
        public CodeName Province;
        public String Address;//详细地址
        public String PostalCode;//邮政编码
        /**
         * Each entry names its Provider next to LNG and LAT, so one place can carry coordinate
         * sets from several providers.
         */
        public List<CoordinatesInfo> Coordinates;
    }

    public static class GroupInfo {
        public String Code;
        public String Name;
    }

    public static class ScoreInfos {
        /**
         * ctripCommentNum : 0
         * hotelScoreAvg : 0
         */

        public String ctripCommentNum;
        public String hotelScoreAvg;
    }

    public static class DailyPriceInfo {
        /**
         * Date : 2020-04-02
         * Price : 150
         */

        public String Date;
        public String Price;
    }

    public static class PicturesInfo {
        /**
         * Caption : 外观
         * Type : 10200
         */

        public String Caption;
        public String Type;
        public String URL;
    }

    public static class CodeName {
        /**
         * Code : CN
         * Name : 中国
         */

        public String Code;
        public String Name;
    }

    public static class CoordinatesInfo {
        /**
         * Provider : 1
         * LNG : 116.410446
         * LAT : 39.888901
         */

        public String Provider;
        /**
         * Longitude and latitude are text and must be parsed to numbers before any distance or map
         * calculation.
         */
        public String LNG;
        public String LAT;
    }

    public static class MtHotelInfo {
        /**
         * id : 17094180912030
         * status : 1
         */

        public String id;
        public String status;
    }
}
