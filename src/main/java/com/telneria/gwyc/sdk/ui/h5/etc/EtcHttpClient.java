/*
 * Holds one process-wide pair of OkHttp clients for ETC H5 requests that share one cookie-handling
 * scheme. The login client follows HTTP redirects and the other does not, and neither follows
 * redirects between HTTP and HTTPS. Each received cookie list is appended per host into the
 * current LoginClient's map, recorded as its last cookies, and saved in a persistent store.
 * Outgoing requests read only from that persistent store. createLoginClient swaps the LoginClient,
 * so later cookies land in the new instance while the persistent store keeps the earlier ones.
 */
package com.telneria.gwyc.sdk.ui.h5.etc;

import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class EtcHttpClient {

    /**
     * Single shared instance, created lazily inside the synchronized getter.
     */
    private static EtcHttpClient etcHttpClient;

    private LoginClient loginClient;

    private OkHttpClient clientLogin;
    private OkHttpClient clientOther;

    private PersistentCookieStore cookieStore;

    public static synchronized EtcHttpClient getEtcHttpClient(){
        if(etcHttpClient ==null){
            etcHttpClient = new EtcHttpClient();
        }
        return etcHttpClient;
    }

    private EtcHttpClient() {
        // Creates the first LoginClient so the cookie jar has a map to write into before any login
        // request.
        if(loginClient==null){
            loginClient = new LoginClient();
        }
        // GWYCManager must already hold the Application when the first getEtcHttpClient call
        // happens.
        cookieStore = new PersistentCookieStore(GWYCManager.getApplication());
        clientOther = getOkHttpClient(false);
        clientLogin = getOkHttpClient(true);
    }

    /**
     * The cookie jars read the loginClient field on every response, so the swap takes effect for
     * the next response on both clients.
     */
    public LoginClient createLoginClient(){
        loginClient = new LoginClient();
        return loginClient;
    }

    public  OkHttpClient getClientLogin() {
        return clientLogin;
    }

    public  OkHttpClient getClientOther() {
        return clientOther;
    }

    /**
     * followRedirects is the only setting that differs between the two clients.
     */
    private OkHttpClient getOkHttpClient(boolean followRedirects) {

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 100 * 600 gives 60000 seconds for both connect and read; the pool keeps up to 10
            // idle connections for 15 minutes.
            builder.connectTimeout(100 * 600, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(10, 15, TimeUnit.MINUTES))
                    .followRedirects(followRedirects)
                    .followSslRedirects(false)
                    .readTimeout(100 * 600, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            Map<String, List<Cookie>> cookieMap = loginClient.getCookieMap();
                            // Lists are appended, not merged by name: host with [a=1] plus a
                            // response [a=2] becomes [a=1, a=2]. The copy leaves the previously
                            // stored list unchanged.
                            if (cookieMap.containsKey(url.host())) {
                                List<Cookie> cookies1 = cookieMap.get(url.host());
                                List<Cookie> mList = new ArrayList<>(cookies1);
                                mList.addAll(cookies);
                                cookieMap.put(url.host(), mList);
                            } else {
                                cookieMap.put(url.host(), cookies);
                            }
                            // The persistent store is filled independently of the map, and only it
                            // is read back for requests.
                            cookieStore.add(url, cookies);
                            loginClient.setLastCookies(cookies);
                            loginClient.setCookieMap(cookieMap);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url);
                            if (cookies != null) {
                                for (Cookie cookie : cookies) {
                                }
                                LogUtil.i("cookieLog","cookie count="+cookies.size());
                            }
                            // A null from the store becomes an empty list, so the request goes out
                            // without cookies.
                            return cookies == null ? new ArrayList<Cookie>() : cookies;
                        }
                    })
                    .build();

            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            // Builder failures are rethrown unchecked, so they surface from the private
            // constructor.
            throw new RuntimeException(e);
        }
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

}
