/*
 * Holds the shared string codes for store sorting, minimum-order price filtering and activity
 * filtering. The sort codes and the activity codes both use "1" to "3", so a code only has meaning
 * together with the field it is sent in.
 */
package com.telneria.xfete.shop_menu.model;

/**
 * Values are plain strings so they can be passed to or compared with request parameters without
 * conversion.
 */
public interface StoreContract {
    /**
     * 不限
     */
    String NONE = "";
    /**
     * 排序类型——距离最近
     */
    String SORT_NEAREST = "1";
    /**
     * 排序类型——起送价从低到高
     */
    String SORT_ASC = "2";
    /**
     * 排序类型——起送价从高到低
     */
    String SORT_DESC = "3";

    /**
     * 筛选类型——起送价50以下
     */
    String FILTER_PRICE_50 = "50";
    /**
     * 筛选类型——起送价50-100
     */
    String FILTER_PRICE_50_100 = "50-100";
    /**
     * 筛选类型——起送价100-200
     */
    String FILTER_PRICE_100_200 = "100-200";
    /**
     * 筛选类型——起送价200-500
     */
    String FILTER_PRICE_200_500 = "200_500";
    /**
     * 筛选类型——起送价500以上
     */
    String FILTER_PRICE_500_P = "500P";
    /**
     * 筛选条件——满减活动
     */
    String ACTIVITY_MAN = "1";
    /**
     * 筛选条件——折扣活动
     */
    String ACTIVITY_ZHE = "2";
    /**
     * 筛选条件——赠送活动
     */
    String ACTIVITY_ZENG = "3";


}
