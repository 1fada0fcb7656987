/*
 * Carries the answer listing the shops the user visits most, as a list of DataBean entries added
 * to the base response fields. Each entry is a plain holder whose getters and setters read and
 * write the public fields directly. A list returned by a getter is the held list itself, so
 * editing it changes this object.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** The shops the user has eaten at most (consumedTimes visits each). */
public class XFeteGGRsp extends XFeteBaseResponese {
    /**
     * Stays null until it is set or filled, so callers should check for null before iterating it.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String shopId;
        public String shopName;
        public String picUrl;
        public String shopDetailAddress;
        /**
         * averageConsume, consumedTimes and distance are held as text, not numbers, so sorting or
         * adding them needs parsing first, and parsing fails on empty or non-numeric values.
         */
        public String averageConsume;
        public String consumedTimes;
        public String distance;
        /**
         * Each string is one reduction activity as given; getReductionActive hands back this same
         * list, not a copy.
         */
        public List<String> reductionActive;
        public XFeteXDBean shopXinDouActivity;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShopDetailAddress() {
            return shopDetailAddress;
        }

        public void setShopDetailAddress(String shopDetailAddress) {
            this.shopDetailAddress = shopDetailAddress;
        }

        public String getAverageConsume() {
            return averageConsume;
        }

        public void setAverageConsume(String averageConsume) {
            this.averageConsume = averageConsume;
        }

        public String getConsumedTimes() {
            return consumedTimes;
        }

        public void setConsumedTimes(String consumedTimes) {
            this.consumedTimes = consumedTimes;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getReductionActive() {
            return reductionActive;
        }

        public void setReductionActive(List<String> reductionActive) {
            this.reductionActive = reductionActive;
        }

        public XFeteXDBean getShopXinDouActivity() {
            return shopXinDouActivity;
        }

        public void setShopXinDouActivity(XFeteXDBean shopXinDouActivity) {
            this.shopXinDouActivity = shopXinDouActivity;
        }
    }
}
