/*
 * Builds the shared API service once, on first use, with a client set up to run a header
 * interceptor and then a log interceptor.
 */
package com.telneria.xfh.http;

import com.telneria.xfh.network.XfhRetrofitClient;
import com.telneria.xfh.network.interceptors.LogInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class XfhRetrofitApi {
    private static XfhApiService sXfhApiService;

    public static XfhApiService getXfhApiService() {
        // Later calls skip this branch and return the cached service, so the client is configured
        // only here.
        if (sXfhApiService == null) {
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new HttpHeaderInterceptor());
            interceptors.add(new LogInterceptor());
            XfhRetrofitClient.init(new XfhRetrofitClient.Builder()
                    .interceptors(interceptors)
                    .build());
            sXfhApiService = XfhRetrofitClient.getInstance().create(XfhApiService.class);
        }
        return sXfhApiService;
    }
}
