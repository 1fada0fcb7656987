/*
 * Holds the price answer for a goods, one entry per sku; both prices are kept as text, so any sum
 * or comparison needs parsing first.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** A goods' prices: the mall's and the channel's own. */
public class DataGoodsDetailPrice {
    public List<DataBean> data;

    public static class DataBean {
        public String skuId;
        public String customPrice;
        public String channelPrice;

        public String getCustomPrice() {
            return customPrice;
        }

        public String getChannelPrice() {
            return channelPrice;
        }
    }
}
