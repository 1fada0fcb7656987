/*
 * Abstract contract the wallet library calls to reach its host app. The host supplies the
 * signed-in user and company, identity and certificate state, the pay-password flag, license and
 * public key strings, and the base URL. It also carries out navigation: login, logout, exit, the
 * main screen, identity checks and web pages.
 */
package com.lansavio.base.base;

import android.app.Activity;
import android.content.Context;

/** What the wallet library asks of its host: the user, the company, keys and the pages to open. */
public abstract class BaseConfigInterceptor {

    public abstract String getEmployeeId();

    public abstract long getUserId();

    public abstract String getUserName();

    public abstract String getPhoneNum();

    public abstract String getSDKVersion();

    public abstract boolean isIdentification();

    public abstract int getIdentificationState();

    public abstract String getIDCardNum();

    public abstract int getCertificateType();

    public abstract void toAuthentication();

    public abstract String getCompanyId();

    public abstract String getCompanyName();

    public abstract String getCompanyOpenId();

    public abstract void exitApp();

    public abstract void toMain(Activity activity);

    public abstract void logout(Context context);

    public abstract void login();

    public abstract String getBaseUrl();

    public abstract int getPayPasswordFlag();

    public abstract String getHYLLicense();

    public abstract String getHYLPublicKey();

    public abstract void notifyPayPasswordFlag(boolean flag);

    /**
     * Opens an H5 page from a plain Context, with no request code.
     */
    public abstract boolean toJSWebView(Context context, BaseH5ModuleBean bean);

    /**
     * The Activity overloads also carry a request code for the host to use when it opens the page.
     */
    public abstract boolean toJSWebView(Activity activity, BaseH5ModuleBean bean, int requestCode);

    public abstract boolean toWebView(Activity activity, String url, String title, int requestCode);
}
