package com.telneria.xjcshop.model;

/** One group-buy goods item of an activity level. */
public class XJCGoodsDataModel {
    private String channelId;
    private String skuId;
    private String goodsName;
    private String imageUrl;
    private String activityImageUrl;
    private String businessSellingPrice;

    public String getChannelId() { return channelId; }
    public String getSkuId() { return skuId; }
    public String getGoodsName() { return goodsName; }
    public String getImageUrl() { return imageUrl; }
    public String getActivityImageUrl() { return activityImageUrl; }
    public String getBusinessSellingPrice() { return businessSellingPrice; }
}
