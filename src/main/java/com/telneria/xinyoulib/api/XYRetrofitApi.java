/*
 * Lazily builds one shared XYApiService on the first call and returns that cached instance from
 * every later call.
 */
package com.telneria.xinyoulib.api;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.network.http.HttpRetrofitClient;
import com.platform.http.code.HttpHeaderInterceptor;
import com.platform.http.code.LogInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * <p>
 * Retrofit工具类
 * <p>
 */
public class XYRetrofitApi {
    private static XYApiService sXYApiService;

    public static XYApiService getXYApiService() {
        if (sXYApiService == null) {
            // Header, desensitize and log interceptors go into the list in this order, and that
            // list order is what the builder receives.
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new HttpHeaderInterceptor());
            interceptors.add(new DesensitizeInterceptor());
            interceptors.add(new LogInterceptor());
            // The base URL is read only when the service is first built, so later changes to the
            // middlestage address do not reach the cached service.
            HttpRetrofitClient.init(new HttpRetrofitClient.Builder()
                    .baseUrl(XYGlobalVariables.share().obtainMiddlestageIp())
                    .interceptors(interceptors).build());
            sXYApiService = HttpRetrofitClient.getInstance().create(XYApiService.class);
        }
        return sXYApiService;
    }


}
