/*
 * Serializable product description: a product URL plus a list of PriceItem entries. Each entry
 * pairs a price with a discount and a recommend flag.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import java.io.Serializable;

public class RechargeCardProductBean implements Serializable {
    /**
     * priceList stays null until set, so a missing list and an empty one are different cases for
     * callers iterating it.
     */
    private java.util.List<PriceItem> priceList;
    private String productUrl;

    public java.util.List<PriceItem> getPriceList() {
        return priceList;
    }

    public void setPriceList(java.util.List<PriceItem> priceList) {
        this.priceList = priceList;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    /**
     * Each entry keeps its price and discount as doubles that start at 0.0. Nothing here requires
     * exactly one recommended entry or any ordering of the list.
     */
    public static class PriceItem implements Serializable {
        private double discount;
        private double price;
        private boolean recommend;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }
    }
}
