/*
 * Bootstraps the app process: onCreate publishes the running Application to a static holder, then
 * initEnvironment runs base setup and, only in the main process, app-wide setup followed by HTTP
 * setup. initAPP sets up preference storage and logging, registers the network receiver, installs
 * the default pull-to-refresh header, the fragment stack and a global RxJava error handler, and
 * tracks activities in AppManager. initHttp builds one OkHttpClient whose timeouts depend on the
 * network type seen at startup. It hands that client and the CRM base URL to OkHttpUtils.
 */
package com.telneria.xxf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.draredex.baselibrary.BaseApplication;
import com.draredex.baselibrary.log.LogUtils;
import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.preferences.PrefRemember;
import com.draredex.baselibrary.utils.AppManager;
import com.draredex.baselibrary.utils.NetworkUtil;
import com.telneria.xxf.app.CRMHelp;
import com.telneria.xxf.app.http.HttpHeaderInterceptor;
import com.telneria.xxf.app.http.LogInterceptor;
import com.telneria.xxf.receiver.NetBroadcastReceiver;
import com.telneria.xxf.utils.CRMProcessUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import okhttp3.OkHttpClient;

public class CRMOutApplication extends BaseApplication {

    /**
     * A fallback instance is created when the holder class is initialized; onCreate replaces it
     * with the running application.
     */
    private static class CRMApplicationHolder {
        public static CRMOutApplication INSTANCE = new CRMOutApplication();
    }

    /**
     * Before onCreate runs, this returns the fallback instance built by the holder; afterwards it
     * returns the running application.
     */
    public static CRMOutApplication getInstance() {
        return CRMApplicationHolder.INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before initEnvironment, so any code reached during setup that
        // calls getInstance gets the running application.
        CRMApplicationHolder.INSTANCE = this;
        // isDebug is always false here, so LogUtils gets false and the logging interceptor is
        // never added.
        initEnvironment(this, false);
    }

    public void initEnvironment(Application application, boolean isDebug) {
        super.initEnvironment(application);
        // One catch covers both steps, so startup goes on after a failure; if initAPP throws,
        // initHttp is skipped and OkHttpUtils is not initialized.
        try {
            // Secondary processes get only the base setup and no HTTP client.
            if (CRMProcessUtils.isMainProcess(application)) {
                initAPP(application, isDebug);
                initHttp(application, isDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAPP(Application application, boolean isDebug) {
        PrefRemember.init(application, "crm");
        LogUtils.initParam(isDebug);
        //TODO 注册网络广播
        NetBroadcastReceiver.getInstance().registerReceiver(application);
        //TODO 下拉框头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new MaterialHeader(context);
        });
        //TODO fragmentation  初始化
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {

                    }
                })
                .install();
        //TODO RxJava2 设置全局的异常捕获类。
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
        //TODO 注册生命周期监听
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added only while CRMHelp reports the CRM environment, but removal
                // on destroy is unconditional, so removeActivity also receives activities that
                // were never added.
                if(CRMHelp.getMIsInCRMEnvironment()){
                    AppManager.getAppManager().addActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    AppManager.getAppManager().removeActivity(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHttp(Application application, boolean isDebug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HttpHeaderInterceptor());
        if (isDebug) {
            builder.addInterceptor(new LogInterceptor());
        }
        // The network type is checked once at startup: on 2G/3G each timeout is 40000 ms (40 s),
        // otherwise 20000 ms (20 s). Switching networks later does not change these values.
        if (NetworkUtil.is3GOr2G(application) == true) {
            builder.connectTimeout(40000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(40000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(40000L, TimeUnit.MILLISECONDS);
        } else {
            builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(20000L, TimeUnit.MILLISECONDS);
        }
        builder.retryOnConnectionFailure(true);
        // The base URL is read from CRMHelp at this moment, so later changes to it reach
        // OkHttpUtils only if updateBaseUrl is called again.
        OkHttpUtils.init(builder.build()).updateBaseUrl(CRMHelp.getMCRMBaseURL());
    }

}
