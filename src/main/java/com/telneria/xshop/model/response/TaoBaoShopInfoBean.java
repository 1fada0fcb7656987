/*
 * Holds the shop answer in data; the good rate and each score are kept as text as sent, so showing
 * them needs no conversion but any arithmetic needs parsing.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** A Taobao shop: id, name, icon, good rate, its three scores and the description address. */
public class TaoBaoShopInfoBean {
    public DataBean data;

    public static class DataBean {
        public String shopId;
        public String shopName;
        public String shopIcon;
        public String goodRatePercentage;
        /**
         * Each score is a Score wrapper around one text; the list holds as many entries as the
         * answer sends, so the third is read as getScoreArray().get(2).getScore().
         */
        public List<Score> scoreArray;
        public String taobaoDescUrl;

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getGoodRatePercentage() {
            return goodRatePercentage;
        }

        public List<Score> getScoreArray() {
            return scoreArray;
        }

        public String getTaobaoDescUrl() {
            return taobaoDescUrl;
        }
    }

    public static class Score {
        public String score;

        public String getScore() {
            return score;
        }
    }
}
