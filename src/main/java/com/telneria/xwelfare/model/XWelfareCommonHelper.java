/*
 * One shared instance forwards goods detail URL requests to H5RouteConfig without changing them.
 */
package com.telneria.xwelfare.model;

import com.telneria.base.H5RouteConfig;

/** The mall routes of the welfare pages' goods. */
public class XWelfareCommonHelper {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final XWelfareCommonHelper INSTANCE = new XWelfareCommonHelper();

    public static XWelfareCommonHelper getInstance() {
        return INSTANCE;
    }

    /** A Taobao item (channel 99). */
    public String getTBGoodsDetailsUrl(String skuId, String otherSkuId) {
        return H5RouteConfig.getTBGoodsDetailsUrl(skuId, otherSkuId);
    }

    /**
     * channelId is passed on as given.
     */
    public String getGoodsDetailsUrl(String skuId, String channelId) {
        return H5RouteConfig.getGoodsDetailsUrl(skuId, channelId);
    }
}
