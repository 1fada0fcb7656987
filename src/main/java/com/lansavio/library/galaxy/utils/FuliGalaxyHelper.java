package com.lansavio.library.galaxy.utils;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.lansavio.base.BaseApplication;
import com.lansavio.library.galaxy.ui.FuliGalaxyCardListFragment;
import com.lansavio.library.FuliRedEnvelopeHelper;
import com.lansavio.library.constant.FuliWalletConfigInterceptor;
import com.lansavio.library.constant.H5UrlConstant;

/** Set-up of the wallet library inside the host app: its application, environment and OCR keys. */
public class FuliGalaxyHelper {

    private static final FuliGalaxyHelper INSTANCE = new FuliGalaxyHelper();
    private int env;
    private String ocrAppKey;
    private String ocrAppSecret;
    private boolean debug;

    public static FuliGalaxyHelper getInstance() {
        return INSTANCE;
    }

    /** env: 1 dev, 2 test, 3 beta, 4 online. */
    public void init(Application application, int env, String ocrAppKey, String ocrAppSecret, boolean debug) {
        this.env = env;
        this.ocrAppKey = ocrAppKey;
        this.ocrAppSecret = ocrAppSecret;
        this.debug = debug;
        BaseApplication.getInstance().onCreate(application);
        H5UrlConstant.setEnv_type(env);
        FuliRedEnvelopeHelper.getInstance().setIsOnline(env == 4);
        BaseApplication.getInstance().registerConfig(new FuliWalletConfigInterceptor());
    }

    /** Hears when the wallet needs a new ticket from the host. */
    public interface OnFuliGalaxyListener {
        void onRefreshTicket();
    }

    /** The wallet's card for a host page, for the user the ticket names; null without a ticket. */
    public Fragment getWalletCard(String ticket, OnFuliGalaxyListener listener) {
        if (ticket == null || ticket.isEmpty()) {
            return null;
        }
        return FuliGalaxyCardListFragment.newInstance(ticket, listener);
    }
}
