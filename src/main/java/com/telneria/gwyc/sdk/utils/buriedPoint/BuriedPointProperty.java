/*
 * Key names for properties attached to tracking events, each equal to its field name: company,
 * keyword, content type, id, title.
 */
package com.telneria.gwyc.sdk.utils.buriedPoint;

public class BuriedPointProperty {

    public static String companyId = "companyId";//公司id
    public static String keyword = "keyword";//关键字（搜索内容）
    public static String contentType = "contentType";//信息类型(1-资讯 2-用车广告)
    public static String informationId = "informationId";//信息id(资讯id或者广告id)
    public static String informationTitle = "informationTitle";//信息标题(为资讯或者广告标题)

}
