/*
 * Parsed entries of goods/selfBuilt from XJCViewModel.getSelfBuiltProducts: one DataBean per
 * product with its picture, channel and price.
 */
package com.telneria.xjcshop.model.response;

import java.util.List;

/** The company's own (self-built) products. */
public class XJCSelfBuiltProductsBean {
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        public String id;
        public String channelId;
        public String imageUrl;
        /**
         * Kept as text, not a number.
         */
        public String customPrice;

        public String getId() { return id; }
        public String getChannelId() { return channelId; }
        public String getImageUrl() { return imageUrl; }
        public String getCustomPrice() { return customPrice; }
    }
}
