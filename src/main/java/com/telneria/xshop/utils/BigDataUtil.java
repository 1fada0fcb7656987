package com.telneria.xshop.utils;

import android.content.Context;

import com.beltabex.sdk.BeltaBexBigDataSDK;
import com.obrenex.slcommon.login.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/** The mall's behaviour events (page views and clicks), handed to the big-data SDK for the signed-in user. */
public class BigDataUtil {
    private static final BigDataUtil INSTANCE = new BigDataUtil();

    public static BigDataUtil getInstance() {
        return INSTANCE;
    }

    public void uploadCustomMap(Context context, String eventId, String action, String eventDesc, Map<String, ?> map) {
        BeltaBexBigDataSDK.beltaBexAddUserBehaviorData(context, "", "", LoginUtils.getInstance().getUserId(),
                LoginUtils.getInstance().getUserName(), "", eventId, action, eventDesc, map, null);
    }

    /** An event about one goods: its sku, price and channel. */
    public void uploadChannelSkuIdPrice(Context context, String eventId, String action, String eventDesc,
                                        String skuId, String price, String channel) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("customPrice", price);
        map.put("channel", channel);
        uploadCustomMap(context, eventId, action, eventDesc, map);
    }

    /** An event about a recommended goods. */
    public void uploadRecommondGoods(Context context, String eventId, String action, String eventDesc, String skuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        uploadCustomMap(context, eventId, action, eventDesc, map);
    }
}
