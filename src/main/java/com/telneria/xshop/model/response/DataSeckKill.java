/*
 * Holds the flash-sale answer: one sale with its state code, its three times as text, and the
 * goods sold in it.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/**
 * The mall's flash sale: its state (0 not begun, 1 running), start, end and the server's time
 * (yyyy-MM-dd HH:mm:ss), and its goods with the sale price and the channel's price.
 */
public class DataSeckKill {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int activityState;
        public String activityStartTime;
        public String activityEndTime;
        /**
         * Parsed in the same form as the start and end, this gives the gap to either of them; for
         * example, now 09:59:30 and start 10:00:00 on the same day leave 30 seconds.
         */
        public String nowTime;
        public List<MarketActivityGoodsVoListBean> marketActivityGoodsVoList;

        public int getActivityState() {
            return activityState;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getNowTime() {
            return nowTime;
        }

        public List<MarketActivityGoodsVoListBean> getMarketActivityGoodsVoList() {
            return marketActivityGoodsVoList;
        }

        public static class MarketActivityGoodsVoListBean {
            public String skuId;
            public String activityImageUrl;
            /**
             * Unlike the other goods types here, both prices are doubles rather than text, so they
             * are read without parsing; a sale price of 9.9 against a channel price of 19.9 gives
             * a saving of 10.0 only up to double rounding.
             */
            public double activityPrice;
            public double channelPrice;

            public String getActivityImageUrl() {
                return activityImageUrl;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public double getChannelPrice() {
                return channelPrice;
            }
        }
    }
}
