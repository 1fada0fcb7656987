package com.lansavio.library.api;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.RetrofitClient;

/** The wallet's calls as the signed-in wallet user: the service, the user's token and id. */
public final class WalletSession {

    private WalletSession() {
    }

    public static WalletService api() {
        return RetrofitClient.getAPIService(WalletService.class);
    }

    public static String token() {
        return BaseApplication.getInstance().getAccessToken();
    }

    public static String userId() {
        return BaseApplication.getInstance().getTokenInfo() == null ? "" : BaseApplication.getInstance().getTokenInfo().getId();
    }
}
