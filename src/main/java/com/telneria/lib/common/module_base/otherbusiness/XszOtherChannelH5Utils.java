package com.telneria.lib.common.module_base.otherbusiness;

import android.net.Uri;

import com.telneria.common.h5.model.DynamicsAppSample;
import com.telneria.common.router.ARouterLauncher;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

/**
 * Opens what a quota order or invoice points to in another business channel (mall, banquet,
 * travel ...): the channel's H5 order page, or the cloud office's invoice page, in the app's web
 * view. The pages are under the xsz servers' root of the environment ({@link HttpConfig#BASE_URL}).
 */
public class XszOtherChannelH5Utils {

    /**
     * The order's page in its channel. {@code isUsed} tells the page that the order is already
     * written off against a quota (or has its invoice), so it offers no write-off.
     */
    public static void quotaOrderJumpOtherChannel(EmployeeOrder order, boolean isUsed) {
        Uri uri = Uri.parse(HttpConfig.BASE_URL).buildUpon()
                .appendEncodedPath("h5/" + order.channelCode + "/order/detail")
                .appendQueryParameter("orderNo", order.orderNo)
                .appendQueryParameter("orderType", order.orderType)
                .appendQueryParameter("clientId", order.clientId)
                .appendQueryParameter("isUsed", isUsed ? "1" : "0")
                .build();
        open(uri.toString(), "订单详情");
    }

    /** The invoice's page in the cloud office. */
    public static void jumpCloudOfficeH5WithInvoiceId(String invoiceId) {
        Uri uri = Uri.parse(HttpConfig.BASE_URL).buildUpon()
                .appendEncodedPath("h5/cloudOffice/invoice/detail")
                .appendQueryParameter("invoiceId", invoiceId)
                .build();
        open(uri.toString(), "发票详情");
    }

    private static void open(String url, String title) {
        ARouterLauncher.INSTANCE.launcherWebView(
                new DynamicsAppSample.Builder().setUrl(url).setTitle(title).builder(), 0);
    }
}
