/*
 * Stamps every outgoing OkHttp request with client identity headers and the stored access token,
 * then checks successful responses for business error codes. The device description sent in the
 * RequestRoute header is built once in the constructor by obtainReqHead and reused for every
 * request and replay. parseResponse reads the body as JSON without consuming it, so the response
 * returned down the chain stays readable. When the server reports the expired-token code, the
 * interceptor refreshes the token synchronously with the stored refresh token, saves the new login
 * data and replays the request once; the other listed codes become CommonException.
 */
package com.telneria.xxf.app.http;

import android.os.Build;
import android.text.TextUtils;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.telneria.xxf.R;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.app.RemberHelp;
import com.telneria.xxf.login.entry.LoginJsonEntry;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc ：加请求头拦截器
 */
public class HttpHeaderInterceptor implements Interceptor {

    /**
     * JSON array describing the OS, device model, screen size and app version, built once per
     * instance and sent unchanged on every request and replay.
     */
    private JSONArray mRequestRoute;

    public HttpHeaderInterceptor() {
        mRequestRoute = obtainReqHead();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Login data is read afresh on each call, so a token saved by an earlier refresh is used
        // by later requests.
        LoginJsonEntry.AccountData data = APPHelp.getInstance().getLoginData();

        // Without a stored token the header is still sent, with an empty value.
        String tempToken = "";
        if (data != null && !TextUtils.isEmpty(data.getToken())) {
            tempToken = data.getToken();
        }

        Request newRequest = originalRequest.newBuilder()
                .addHeader("user-agent" , "Android")
                .addHeader("platform", "Android")
                .addHeader("version", UIUtils.getString(R.string.crm_app_version))
                .addHeader("X-Access-Token", tempToken)
                .addHeader("login-type", "android")
                .addHeader("device-number", APPHelp.getInstance().getUmengDeviceToken())
                .addHeader("RequestRoute", mRequestRoute.toString())
                .addHeader("reqTime", String.valueOf(System.currentTimeMillis()))
                .build();
        Response originalResponse = chain.proceed(newRequest);

        // Only 2xx HTTP responses are inspected; other statuses, and bodies that fail to parse as
        // JSON, are passed back untouched.
        if (originalResponse.isSuccessful()) {

            BaseEntity responseEntity = parseResponse(originalResponse, BaseEntity.class);
            if (responseEntity != null) {

                switch (responseEntity.getCode()) {
                    case 10008:   //accessToken 已过期，用 refreshToken 刷新

                        // The refresh runs as a separate blocking PUT through OkHttpUtils, not
                        // through this chain; with no refresh token the original response is
                        // returned as is.
                        if (data != null && !TextUtils.isEmpty(data.getRefreshToken())) {
                            okhttp3.FormBody.Builder builder = new FormBody.Builder();
                            builder.add("refreshToken", data.getRefreshToken());
                            FormBody formBody = builder.build();

                            Response response = OkHttpUtils.put().url(CRMApiUrl.CRM_REFRESH_TOKEN)
                                    .requestBody(formBody)
                                    .build()
                                    .execute();
                            // The body is parsed before close() because closing releases it; a
                            // non-2xx refresh response gives a null entity and falls through to
                            // the break, so the original response is returned.
                            LoginJsonEntry entity = response.isSuccessful() ? parseResponse(response, LoginJsonEntry.class) : null;
                            response.close();
                            if (response.isSuccessful()) {
                                // An HTTP-successful refresh without a business-success payload
                                // logs the user out and fails the call with the original
                                // response's HTTP status.
                                if (entity == null || !entity.isBusinessSuccess()) {
                                    APPHelp.getInstance().toLoginOut(null);
                                    throw new CommonException(originalResponse.code(), "基于安全考虑，请重新登录");
                                } else {
                                    //存储用户登录信息
                                    APPHelp.getInstance().saveLoginData(entity.getData());
                                    //重新请求
                                    Request rerequest = newRequest.newBuilder()
                                            .removeHeader("X-Access-Token").addHeader("X-Access-Token", entity.getData().getToken())
                                            .removeHeader("login-type").addHeader("login-type", "android")
                                            .removeHeader("device-number").addHeader("device-number", RemberHelp.getUmengDeviceToken())
                                            .removeHeader("user-agent").addHeader("user-agent", "Android")
                                            .removeHeader("RequestRoute").addHeader("RequestRoute", mRequestRoute.toString())
                                            .removeHeader("reqTime").addHeader("reqTime", String.valueOf(System.currentTimeMillis()))
                                            .build();
                                    // Each header first added with addHeader is removed before
                                    // being added again, so the replay carries one fresh value
                                    // instead of duplicates; unlisted headers such as version and
                                    // platform carry over from newRequest. proceed goes on to the
                                    // next interceptors, so a second expired-token answer is
                                    // returned without another refresh.
                                    return chain.proceed(rerequest);
                                }
                            }
                        }
                        break;
                    // These codes are raised as CommonException with the server's code and
                    // message, so callers get an exception instead of the response.
                    case 10011:
                        throw new CommonException(responseEntity.getCode(), responseEntity.getMessage());
                    case 10001:
                        throw new CommonException(responseEntity.getCode(), responseEntity.getMessage());
                }
            }
        }
        return originalResponse;
    }

    private <T> T parseResponse(Response originalResponse, Class<T> clazz) {
        ResponseBody body = originalResponse.body();
        if (body != null) {
            try {
                BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE bytes forces the whole body into the source's buffer;
                // reading from a clone leaves that buffer intact for whoever consumes the response
                // next.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = Charset.defaultCharset();
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // The Content-Type charset wins; otherwise the platform default is used.
                    charset = contentType.charset(charset);
                }

                Buffer bufferClone = buffer.clone();
                String responseBodyString = bufferClone.readString(charset);
                return new Gson().fromJson(responseBodyString, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds four objects in a fixed order, each with system and version keys; a 1080 by 2340
     * screen, for example, is sent as version "1080x2340" under system "Dpi". Returns null if
     * JSONObject.put throws.
     */
    private JSONArray obtainReqHead() {
        try {
            JSONArray mReqRouteHead = new JSONArray();
            //系统 SDK 版本
            JSONObject modelDevice = new JSONObject();
            modelDevice.put("system", "android");
            modelDevice.put("version", Build.VERSION.SDK);
            mReqRouteHead.put(modelDevice);
            //品牌型号
            JSONObject modelBrand = new JSONObject();
            modelBrand.put("system", Build.MODEL);
            modelBrand.put("version", Build.VERSION.RELEASE);
            mReqRouteHead.put(modelBrand);
            //Dpi
            JSONObject modelDpi = new JSONObject();
            modelDpi.put("system", "Dpi");
            modelDpi.put("version", UIUtils.getDisplayWidth() + "x" + UIUtils.getDisplayHeight());
            mReqRouteHead.put(modelDpi);
            //App
            JSONObject appVersion = new JSONObject();
            appVersion.put("system", "App");
            appVersion.put("version", UIUtils.getString(R.string.crm_app_version));
            mReqRouteHead.put(appVersion);

            return mReqRouteHead;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
