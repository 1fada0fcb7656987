/*
 * Holds one tab's guess-you-like answer as a list of shop entries on top of the base response
 * fields. Each entry extends BaseJumpBean, so a shop carries its own jump information along with
 * its display fields. The getters and setters read and write the public fields directly, with no
 * copying or defaults.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** Guess-you-like shops of a tab. */
public class XFeteIndex3Rsp extends XFeteBaseResponese {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the most-visited shop entry, this one also carries tags, a sub-type and a video flag,
     * and inherits jump data.
     */
    public static class DataBean extends BaseJumpBean {
        public String shopId;
        public String shopName;
        public String picUrl;
        public String averageConsume;
        /**
         * distance and averageConsume are text, so comparing them by value needs parsing, which
         * fails on empty strings.
         */
        public String distance;
        public List<String> reductionActive;
        public List<String> shopTagLists;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        public int shopSubType;
        public XFeteXDBean shopXinDouActivity;
        /**
         * This is a boxed Boolean, so it has three states: null when absent, true or false.
         * Writing if (getHasVideoInfo()) unboxes it and throws a NullPointerException when it is
         * null.
         */
        public Boolean hasVideoInfo;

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

        public String getAverageConsume() {
            return averageConsume;
        }

        public void setAverageConsume(String averageConsume) {
            this.averageConsume = averageConsume;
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

        public List<String> getShopTagLists() {
            return shopTagLists;
        }

        public void setShopTagLists(List<String> shopTagLists) {
            this.shopTagLists = shopTagLists;
        }

        public int getShopSubType() {
            return shopSubType;
        }

        public void setShopSubType(int shopSubType) {
            this.shopSubType = shopSubType;
        }

        public XFeteXDBean getShopXinDouActivity() {
            return shopXinDouActivity;
        }

        public void setShopXinDouActivity(XFeteXDBean shopXinDouActivity) {
            this.shopXinDouActivity = shopXinDouActivity;
        }

        public Boolean getHasVideoInfo() {
            return hasVideoInfo;
        }

        public void setHasVideoInfo(Boolean hasVideoInfo) {
            this.hasVideoInfo = hasVideoInfo;
        }
    }
}
