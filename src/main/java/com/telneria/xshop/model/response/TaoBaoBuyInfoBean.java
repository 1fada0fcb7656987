package com.telneria.xshop.model.response;

/** Where a Taobao item is bought: its coupon click address. */
public class TaoBaoBuyInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String couponClickUrl;

        public String getCouponClickUrl() {
            return couponClickUrl;
        }
    }
}
