/*
 * Turns a configured tap target into an opened screen. jumpByData first drops the tap on a missing
 * context or address, or when sign-in is required and absent, then branches on addressType: a
 * packaged H5 route, a toast, or a web address. Web addresses all go through open, which maps
 * navigationState to the title status and screenState to fitting system windows. Ticket addresses
 * first wait for an asynchronous ticket fetch and open only from its success callback. The
 * goods-detail methods open the packaged detail route that H5RouteConfig builds from a channel id
 * and a sku id.
 */
package com.telneria.xjcshop.helper;

import android.content.Context;
import android.text.TextUtils;

import com.obrenex.slcommon.login.util.CommonCallBack;
import com.obrenex.slcommon.login.util.CommonRequestUtils;
import com.obrenex.slcommon.login.util.JiexiUrlParamsUtil;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.xjcshop.model.XJCGoodsDataModel;

/**
 * Where a tap on a group-buy entry (function, banner, goods) goes, by the address types the app's
 * banners use: 1 a route of a packaged H5 app ("package/route"), 2 not yet offered, 3 an H5 address,
 * 4 and 5 an address whose "ticket" parameter names the ticket to fetch for it. loginState 1 asks
 * for a signed-in user first.
 */
public class XJCDataJumpHelper {

    public static void jumpByData(Context context, int addressType, String address, int loginState, String name, int navigationState, int screenState) {
        if (context == null || address == null) return;
        // When sign-in is required and checkLogin answers false, nothing opens and no toast is
        // shown from here.
        if (loginState == 1 && !LoginUtils.getInstance().checkLogin(context)) return;
        if (addressType == 1) {
            int slash = address.indexOf("/");
            // slash <= 0 rejects both a missing slash and a leading one, since either leaves no
            // package name; e.g. "shop/home" gives package "shop" and route "home", and "shop/a/b"
            // gives route "a/b".
            if (slash <= 0) {
                ToastUtils.showShort("数据配置错误，请联系客服！");
                return;
            }
            // Unlike open, the title status is fixed at 2 here and navigationState and screenState
            // are not read.
            new BrowserActivity.Builder().setTitle(name).setTitleStatus(2).setPackageName(address.substring(0, slash))
                    .setRouteParams(address.substring(slash + 1)).setLoadType(1).launch(context);
        } else if (addressType == 2) {
            ToastUtils.showShort("功能拓展中，敬请期待！");
        } else if (addressType == 3) {
            open(context, address, name, navigationState, screenState);
        } else if (addressType == 4 || addressType == 5) {
            String ticketLevel = (String) JiexiUrlParamsUtil.URLRequest("ticket", address);
            // A ticket is fetched only when sign-in was required and the address carries a
            // non-empty ticket value; otherwise the address opens unchanged.
            if (loginState != 1 || TextUtils.isEmpty(ticketLevel)) {
                open(context, address, name, navigationState, screenState);
                return;
            }
            CommonRequestUtils.getInstance().getTicket(null, ticketLevel, new CommonCallBack<String>() {
                @Override
                public void onSucceed(String ticket) {
                    // Replaces the value after the first "ticket=" up to the next '&', '#' or the
                    // end; e.g. "a?ticket=L1&x=2" with ticket "T9" becomes "a?ticket=T9&x=2".
                    int start = address.indexOf("ticket=") + "ticket=".length();
                    int end = start;
                    while (end < address.length() && address.charAt(end) != '&' && address.charAt(end) != '#') end++;
                    open(context, address.substring(0, start) + ticket + address.substring(end), name, navigationState, screenState);
                }

                @Override
                public void onFailed(Throwable e) {
                    // Shows the error's own message, or a fixed retry text when the message is
                    // null or empty.
                    ToastUtils.showShort(TextUtils.isEmpty(e.getMessage()) ? "获取票据失败，请稍后重试！" : e.getMessage());
                }
            });
        }
    }

    private static void open(Context context, String url, String name, int navigationState, int screenState) {
        // screenState 1 is the only value that turns fitsSystemWindows off; navigationState passes
        // straight through as the title status.
        new BrowserActivity.Builder().setTitle(name).setTitleStatus(navigationState).setFitsSystemWindows(screenState != 1).setUrl(url).launch(context);
    }

    /** The goods' detail page of the group-buy H5 app. */
    public static void jumpToGoodDetailsById(Context context, String channelId, String skuId) {
        new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJcGoodsDetails(channelId, skuId)).setTitleStatus(1).setLoadType(1).launch(context);
    }

    public static void jumpToGoodDetails(Context context, XJCGoodsDataModel goods) {
        // goods must not be null; only its channel id and sku id choose the page.
        jumpToGoodDetailsById(context, goods.getChannelId(), goods.getSkuId());
    }
}
