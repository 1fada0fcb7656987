/*
 * Lazily builds one shared MainApiService with Retrofit, using Gson for bodies and RxJava 2
 * Observables for calls. Its OkHttp client has 60-second connect, read and write timeouts and two
 * interceptors in order: first the header one written here, then BaseInterceptor.
 */
package com.telneria.gwyc.sdk.newbase.network;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.net.BaseInterceptor;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.network.api.MainApiService;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The MainApiService on HttpConfig.BASE_URL_API; each request carries the user's token, staff and
 * company the way RetrofitClient sends them.
 */
public class RetrofitUtils {

    /**
     * volatile makes the double-checked locking below sound, so no thread sees a service that is
     * only partly built.
     */
    private static volatile MainApiService sMainHttpService;

    public static MainApiService getMainHttpService() {
        if (sMainHttpService == null) {
            synchronized (RetrofitUtils.class) {
                if (sMainHttpService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                Request.Builder builder = chain.request().newBuilder();
                                // Read on every request rather than once at build, so a login or a
                                // switch of company applies without rebuilding the service.
                                String token = AccessTokenSP.getInstance().getAccessToken();
                                String staffId = UserHelper.getInstance().getStaffId();
                                String companyId = UserHelper.getInstance().getLoginComId();
                                // An empty value sends no header at all. header() replaces any
                                // earlier value of the same name.
                                if (!TextUtils.isEmpty(token)) {
                                    builder.header("Authorization", token);
                                }
                                if (!TextUtils.isEmpty(staffId)) {
                                    builder.header("employeeId", staffId);
                                }
                                if (!TextUtils.isEmpty(companyId)) {
                                    builder.header("companyId", companyId);
                                }
                                return chain.proceed(builder.build());
                            })
                            .addInterceptor(new BaseInterceptor())
                            .build();
                    // Retrofit.Builder.baseUrl throws unless the URL ends in '/'.
                    sMainHttpService = new Retrofit.Builder()
                            .baseUrl(HttpConfig.BASE_URL_API)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(MainApiService.class);
                }
            }
        }
        return sMainHttpService;
    }
}
