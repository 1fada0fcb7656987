/*
 * Both entry points open the same coupon H5 page, each with its own path segment and title. They
 * go through the business route manager, which adds a ticket to the url before the page opens.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive;

import android.app.Activity;

import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;

/** A coupon from a work notice: its receiving page, or once received its detail page. */
public class EnvelopeUtil {

    public static void clickToReceiveCoupon(Activity activity, String couponId) {
        open(activity, "领取优惠券", "receive", couponId);
    }

    public static void clickToCouponDetail(Activity activity, String couponId) {
        open(activity, "优惠券详情", "detail", couponId);
    }

    private static void open(Activity activity, String title, String page, String couponId) {
        // The url is built on the middle-stage host. For example, couponId 42 on the receive page
        // gives "<host>/h5/coupon/receive?couponId=42"; the id is appended as given.
        String url = XYGlobalVariables.share().obtainMiddlestageIp() + "/h5/coupon/" + page + "?couponId=" + couponId;
        XYBusinessRouteManager.getInstance().go2ExpressH5(activity, title, url, 1, new OnResponseCallback<Object>() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }
}
