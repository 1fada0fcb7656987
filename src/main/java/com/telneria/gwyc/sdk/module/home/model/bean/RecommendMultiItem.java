/*
 * Wraps one recommended entry for a multi-type list adapter. The adapter reads getItemType to
 * choose a layout, and each constructor fills exactly one payload field, leaving the others null.
 */
package com.telneria.gwyc.sdk.module.home.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendMultiItem implements MultiItemEntity {

    /**
     * Type codes run consecutively from 101: article 101, video 102, goods 103, hotel 104, banquet
     * 105.
     */
    public final static int RECOMMEND_ARTICLE = 101;
    public final static int RECOMMEND_VIDEO = RECOMMEND_ARTICLE + 1;
    public final static int RECOMMEND_GOODS = RECOMMEND_ARTICLE + 2;
    public final static int RECOMMEND_HOTEL = RECOMMEND_ARTICLE + 3;
    public final static int RECOMMEND_BANQUET = RECOMMEND_ARTICLE + 4;

    public int itemType;
    public NewsInfo newsInfo;
    public GoodsInfo goodsInfo;
    public HotelInfo hotelInfo;
    public YanQingInfo yanQingInfo;
    /**
     * Defaults to 1.0, and no constructor changes it.
     */
    public float ratio = 1.0f;

    /**
     * The type code is stored as given and is not checked against the payload, so any code can be
     * paired with a NewsInfo.
     */
    public RecommendMultiItem(int articleType, NewsInfo newsInfo) {
        itemType = articleType;
        this.newsInfo = newsInfo;
    }

    public RecommendMultiItem(int itemType, GoodsInfo goodsInfo) {
        this.itemType = itemType;
        this.goodsInfo = goodsInfo;
    }

    public RecommendMultiItem(int itemType, HotelInfo hotelInfo) {
        this.itemType = itemType;
        this.hotelInfo = hotelInfo;
    }

    public RecommendMultiItem(int itemType, YanQingInfo yanQingInfo) {
        this.itemType = itemType;
        this.yanQingInfo = yanQingInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
