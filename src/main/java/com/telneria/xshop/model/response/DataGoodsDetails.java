/*
 * Holds the details answer for one goods; its specification groups reuse the type from
 * DataCommonDetailSpecification, so each option's skus and selected state live on those shared
 * objects.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** A goods' details: its name, picture, channel name and category, and the specifications it is sold in. */
public class DataGoodsDetails {
    public Data data;

    public static class Data {
        public String skuId;
        public String skuName;
        public String imageUrl;
        public String channelName;
        public String categoryId;
        /**
         * The groups keep the order they arrive in; each gives its own place in orderNumber,
         * counting from 0.
         */
        public List<DataCommonDetailSpecification.Data> specifications;

        public String getSkuName() {
            return skuName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public List<DataCommonDetailSpecification.Data> getSpecifications() {
            return specifications;
        }
    }
}
