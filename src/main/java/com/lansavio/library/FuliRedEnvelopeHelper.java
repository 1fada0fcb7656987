package com.lansavio.library;

import android.app.Activity;

import com.lansavio.library.constant.H5UrlConstant;
import com.lansavio.library.h5.ui.H5JSWebViewActivity;
import com.lansavio.library.h5.ui.bean.H5ModuleBean;

/**
 * The wallet's entry for the host: opens the wallet's pages for a user, who is named by a ticket
 * the host got from its own server.
 */
public class FuliRedEnvelopeHelper {

    private static final FuliRedEnvelopeHelper INSTANCE = new FuliRedEnvelopeHelper();

    private FuliRedEnvelopeHelper() {
    }

    public static FuliRedEnvelopeHelper getInstance() {
        return INSTANCE;
    }

    /** The wallet's home page. */
    public void openWallet(Activity activity, String ticket) {
        open(activity, H5UrlConstant.getWalletHomeUrl() + ticket, "钱包");
    }

    /** The wallet's home page for the host's home grid; without a ticket the host is asked for a new one. */
    public void getWalletHome(Activity activity, String ticket, OnFuliWalletListener listener) {
        if (ticket == null || ticket.isEmpty()) {
            listener.onRefreshTicket();
        } else {
            openWallet(activity, ticket);
        }
    }

    /** Told when the wallet needs the host to fetch a new ticket. */
    public interface OnFuliWalletListener {
        void onRefreshTicket();
    }

    /** The list of salary orders to sign for. */
    public void openSalarySign(Activity activity, String ticket) {
        open(activity, H5UrlConstant.getSalarySignListUrl() + ticket, "工资签收");
    }

    private static void open(Activity activity, String url, String title) {
        H5ModuleBean bean = new H5ModuleBean();
        bean.setH5url(url);
        bean.setTitle(title);
        H5JSWebViewActivity.start(activity, bean);
    }
}
