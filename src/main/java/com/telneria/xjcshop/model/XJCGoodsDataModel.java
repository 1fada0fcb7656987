/*
 * A plain goods record that fastjson fills from level and topic answers. channelId and skuId
 * together name the detail page that XJCDataJumpHelper.jumpToGoodDetails opens.
 */
package com.telneria.xjcshop.model;

/** One group-buy goods item of an activity level. */
public class XJCGoodsDataModel {
    public String channelId;
    public String skuId;
    public String goodsName;
    public String imageUrl;
    public String activityImageUrl;
    /**
     * Price is kept as the text the server sent, not as a number.
     */
    public String businessSellingPrice;

    public String getChannelId() { return channelId; }
    public String getSkuId() { return skuId; }
    public String getGoodsName() { return goodsName; }
    public String getImageUrl() { return imageUrl; }
    public String getActivityImageUrl() { return activityImageUrl; }
    public String getBusinessSellingPrice() { return businessSellingPrice; }
}
