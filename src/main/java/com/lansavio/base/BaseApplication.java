package com.lansavio.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import com.lansavio.base.base.BaseConfigInterceptor;
import com.lansavio.base.http.TicketBean;
import com.lansavio.base.http.TokenBean;

import org.simple.eventbus.EventBus;

public class BaseApplication {

    protected static BaseApplication instance;
    /**
     * ticket
     */
    private TicketBean mTicketBean;
    private TokenBean tokenBean;
    private Application mApplication;
    private BaseConfigInterceptor baseConfigInterceptor;

    public static BaseApplication getInstance() {
        synchronized (BaseApplication.class) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
            return instance;
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getContext() {
        if (mApplication==null){
            return null;
        }
        return mApplication.getApplicationContext();
    }

    public void onCreate(Application application) {
        this.mApplication = application;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        EventBus.getDefault().post("", "NightModeChanged");
    }

    public void registerConfig(BaseConfigInterceptor baseConfigInterceptor) {
        this.baseConfigInterceptor = baseConfigInterceptor;
    }

    public BaseConfigInterceptor getBaseConfigInterceptor() {
        return baseConfigInterceptor;
    }

    public void toMain(Activity activity) {
        if (baseConfigInterceptor == null) return;
        baseConfigInterceptor.toMain(activity);
    }

    public void saveTickerBean(TicketBean mTicketBean) {
        if (getContext() == null) return;
        this.mTicketBean = mTicketBean;
    }

    public TicketBean getTickerBean() {
        TicketBean bean = null;
        try {
            if (getContext() == null || mTicketBean == null) {
                return bean;
            } else {
                return mTicketBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public void saveTokenInfo(TokenBean tokenInfo) {
        if (getContext() == null) return;
        tokenBean = tokenInfo;
    }

    /**
     * token_type + " " +access_token
     */
    public String getAccessToken() {
        return getTokenType() + " " + getToken();
    }

    public String getTokenType() {
        TokenBean tokenInfo = getTokenInfo();
        if (tokenInfo == null) {
            return "";
        }
        return tokenInfo.getToken_type();
    }

    public String getToken() {
        TokenBean tokenInfo = getTokenInfo();
        if (tokenInfo == null) {
            return "";
        }
        return tokenInfo.getAccess_token();
    }

    public TokenBean getTokenInfo() {
        if (getContext() == null || tokenBean == null) {
            return null;
        }
        return tokenBean;
    }

    public void clearLoginInfo() {
        mTicketBean = null;
        tokenBean = null;
    }
}
