package com.telneria.xshop.model.response;

/** A goods item of the mall's lists: sku, its channel, the mall's price and the channel's price. */
public class DataBottomGoods {
    public String skuId;
    public String skuName;
    public String channelId;
    public String channelName;
    public String customPrice;
    public String channelPrice;
    public String imageUrl;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCustomPrice() {
        return customPrice;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
