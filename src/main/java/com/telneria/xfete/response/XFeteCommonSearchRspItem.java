/*
 * Models one shop-search reply: the base response plus data, which carries the current page, the
 * total and the records. XFeteOtherFragment parses it with Gson and copies data.records into its
 * shop list. It treats a missing body, data or records as no shops. Every field is public and
 * mutable, so Gson fills them by JSON name. Absent values stay null, or false for the primitive
 * booleans.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** A page of the shop search. */
public class XFeteCommonSearchRspItem extends XFeteBaseResponese {
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Boxed Longs stay null when absent; unboxing one without a check throws.
         */
        public Long current;
        public Long total;
        /**
         * May be null; XFeteOtherFragment checks it before copying.
         */
        public List<Records> records;

        public Long getCurrent() {
            return current;
        }

        public void setCurrent(Long current) {
            this.current = current;
        }

        public Long getTotal() {
            return total;
        }

        public void setTotal(Long total) {
            this.total = total;
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }
    }

    /** One shop; justTag marks the first shop of each page received. */
    public static class Records {
        public String shopId;
        public String shopName;
        public String shopLogo;
        /**
         * Primitive booleans read false when the reply omits them, unlike hasVideoInfo, which
         * stays null.
         */
        public boolean stopBusiness;
        public boolean inBusiness;
        /**
         * Price and distance arrive as strings and are kept unformatted here.
         */
        public String perMonetary;
        public String distance;
        public String shopDistrictName;
        /**
         * Both lists are stored and returned as is, so either may be null.
         */
        public List<String> tagNames;
        public List<Coupon> couponList;
        public XFeteXDBean shopXinDouActivity;
        public Boolean hasVideoInfo;
        public String justTag;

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

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        /**
         * Plain getter on the primitive field, so it returns false when the reply omitted it.
         */
        public boolean getStopBusiness() {
            return stopBusiness;
        }

        public void setStopBusiness(boolean stopBusiness) {
            this.stopBusiness = stopBusiness;
        }

        public boolean getInBusiness() {
            return inBusiness;
        }

        public void setInBusiness(boolean inBusiness) {
            this.inBusiness = inBusiness;
        }

        public String getPerMonetary() {
            return perMonetary;
        }

        public void setPerMonetary(String perMonetary) {
            this.perMonetary = perMonetary;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getShopDistrictName() {
            return shopDistrictName;
        }

        public void setShopDistrictName(String shopDistrictName) {
            this.shopDistrictName = shopDistrictName;
        }

        public List<String> getTagNames() {
            return tagNames;
        }

        public void setTagNames(List<String> tagNames) {
            this.tagNames = tagNames;
        }

        public List<Coupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<Coupon> couponList) {
            this.couponList = couponList;
        }

        public XFeteXDBean getShopXinDouActivity() {
            return shopXinDouActivity;
        }

        public void setShopXinDouActivity(XFeteXDBean shopXinDouActivity) {
            this.shopXinDouActivity = shopXinDouActivity;
        }

        /**
         * Returns the boxed value, so a caller must handle null before using it as a boolean.
         */
        public Boolean getHasVideoInfo() {
            return hasVideoInfo;
        }

        public void setHasVideoInfo(Boolean hasVideoInfo) {
            this.hasVideoInfo = hasVideoInfo;
        }

        public String getJustTag() {
            return justTag;
        }

        public void setJustTag(String justTag) {
            this.justTag = justTag;
        }
    }
}
