package com.telneria.xshop.model.response;

import java.io.Serializable;
import java.util.List;

/** A Taobao item as the shop line hands it on: title, pictures, prices, coupon, sales and seller. */
public class TaoBaoGoodsModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** A page of Taobao items. */
    public static class Page {
        public List<DataBean> data;
    }

    public static class DataBean implements Serializable {
        public String itemId;
        public String title;
        public String pictUrl;
        /** The other pictures: a list, or one text of addresses split by ",". */
        public Object smallImages;
        public double zkFinalPrice;
        public double couponAmount;
        public String couponEndTime;
        public String reservePrice;
        public long volume;
        public String commission;
        public String sellerId;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public Object getSmallImages() {
            return smallImages;
        }

        public double getZkFinalPrice() {
            return zkFinalPrice;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public long getVolume() {
            return volume;
        }

        public String getCommission() {
            return commission;
        }

        public String getSellerId() {
            return sellerId;
        }
    }
}
