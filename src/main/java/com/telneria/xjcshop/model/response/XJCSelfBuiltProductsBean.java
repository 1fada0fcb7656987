package com.telneria.xjcshop.model.response;

import java.util.List;

/** The company's own (self-built) products. */
public class XJCSelfBuiltProductsBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String channelId;
        private String imageUrl;
        private String customPrice;

        public String getId() { return id; }
        public String getChannelId() { return channelId; }
        public String getImageUrl() { return imageUrl; }
        public String getCustomPrice() { return customPrice; }
    }
}
