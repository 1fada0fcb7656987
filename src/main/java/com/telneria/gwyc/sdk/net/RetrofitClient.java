/*
 * Wraps one Retrofit and OkHttp stack in a lazily built singleton and turns GET, POST, DELETE,
 * upload and download calls into RxJava Flowables. Each request method builds its header map,
 * calls a BaseApiService endpoint, then composes a scheduler transformer and transformer().
 * transformer() maps the raw Response through ParseToEntity and sends any error to
 * HttpResponseFunc. One RxBuilder.Builder per call carries the URL, params, method, H5 flag and
 * REQUEST_ID through both paths for logging and error reporting. A shared map from request id to
 * Headers, guarded by the singleton's monitor, lets headers stored by id be attached to a builder
 * and then removed.
 */
package com.telneria.gwyc.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.request.BaseJsonPost;
import com.telneria.gwyc.sdk.entity.request.BaseRequest;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.UUIDUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final String TAG = RetrofitClient.class.getSimpleName();
    /**
     * Built once in the constructor; cancelTag reads its call factory to reach the OkHttpClient
     * dispatcher.
     */
    private Retrofit mRetrofit = null;
    /**
     * Retrofit proxy for BaseApiService; every request method in this class goes through it.
     */
    private BaseApiService mHttpApiService;
    public static final String REQUEST_ID = "REQUEST_ID"; //header添加的本次请求的requestid key值
    private static final String CANCELED = "Canceled";
    /**
     * Maps a REQUEST_ID value to the headers stored for that request, and stays null until
     * setRequestCacheHeader first runs. Writers lock on this, and the readers in ParseToEntity and
     * HttpResponseFunc lock on RetrofitClient.getInstance(), which is the same object, so all of
     * them exclude each other.
     */
    private volatile HashMap<String, Headers> mRequestCacheHeaders = null;

    /**
     * Only toString() of these values is used, to label the method on the RxBuilder. async() takes
     * it from the caller, and every other method picks a fixed value.
     */
    public enum RequestMethod {
        GET,
        POST,
        DELETE
    }

    /**
     * 单一实例对象
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance() call; JVM class initialization makes this happen
         * once, even with concurrent callers.
         */
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }


    //获取RetrofitManager
    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 私有RetrofitClient构造方法
     */
    private RetrofitClient() {
        // The Gson converter and RxJava2 call adapter let BaseApiService methods return parsed and
        // Flowable types. obtainOkHttpClient() runs here, so GWYCManager.getApplication() must
        // already return a context when getInstance() is first called.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .callFactory(obtainOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(HttpConfig.BASE_URL_API)
                    .build();
            mHttpApiService = mRetrofit.create(BaseApiService.class);
        }
    }

    /************************************************* get请求 *********************************************************/

    public final <T> Flowable getAsync(Type parseClass, String url) {
        // Only the generated REQUEST_ID header is sent on this overload: no user headers and no
        // parameter map.
        Map<String, String> headers = securityHeaders(null);
        return mHttpApiService.executeGet(url, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    /**
     * The overloads fill in a null header map and requestFromH5 = false, and all end in the
     * five-argument version.
     */
    public final <T> Flowable getAsync(Type parseClass, String url, Map<String, String> params) {
        return getAsync(parseClass, url, params, null);
    }

    public final <T> Flowable getAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header) {
        return getAsync(parseClass, url, params, header, false);
    }

    public final <T> Flowable getAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header, boolean requestFromH5) {
        // Unlike most POST paths, GET adds Authorization, employeeId and companyId before the
        // REQUEST_ID is stamped. A null header map is replaced by a new one.
        Map<String, String> headers = securityHeaders(addHeader4UserInfo(header));
        // securityMap drops blank keys and turns null values into empty strings before the
        // parameters reach executeGet.
        return mHttpApiService.executeGet(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    /************************************************* post请求 ****************************************************/


    public final <T> Flowable postAsync(Type parseClass, String url, Map<String, String> params) {
        // Defaults to no extra headers and requestFromH5 = false.
        return postAsync(parseClass, url, params, null, false);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, Map<String, String> params, boolean requestFromH5) {
        return postAsync(parseClass, url, params, null, requestFromH5);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header) {
        return postAsync(parseClass, url, params, header, false);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header, boolean requestFromH5) {
        // This POST path does not call addHeader4UserInfo, so only the caller's headers plus
        // REQUEST_ID are sent.
        Map<String, String> headers = securityHeaders(header);
        return mHttpApiService.executePost(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }


    /**
     * 字符串json请求体，header为json字符串
     *
     * @param parseClass
     * @param url
     * @param jsonBody
     * @param header
     * @param <T>
     * @return
     */
    public final <T> Flowable async(Type parseClass, String url, String jsonBody, String header, RequestMethod methodType, String httpHeaderType) {
        // The header string is JSON. This path does not call securityHeaders, so
        // getCurrentRequestId finds an id only if that JSON itself has a REQUEST_ID key.
        Map<String, String> headers = getHeaders(header);
        // httpHeaderType is the body's media type text, for example
        // application/json;charset=utf-8, and jsonBody is sent as that content unchanged.
        RequestBody requestBody = RequestBody.create(MediaType.parse(httpHeaderType), jsonBody);
        // methodType only labels the builder for logging. The call always goes to executePostJson,
        // and the request is always flagged as coming from H5.
        return mHttpApiService.executePostJson(url, requestBody, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(requestBody)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(true)
                        .setRequestMethod(methodType.toString())));

    }

    /**
     * Builds a new map and never changes the input. Entries with null or empty keys are skipped,
     * and null values become empty strings. Example: {"a"=null, ""="x", "b"="1"} gives {"a"="",
     * "b"="1"}; a null input gives an empty map.
     */
    private Map<String, String> securityMap(Map<String, String> params) {
        Map<String, String> paramsMap = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    String v = TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue();
                    paramsMap.put(entry.getKey(), v);
                }
            }
        }
        return paramsMap;
    }

    /**
     * Changes and returns the caller's map when one is given, so the added entries also appear in
     * that map.
     */
    private Map<String, String> addHeader4UserInfo(Map<String, String> header) {
        if (header == null) {
            header = new HashMap<>();
        }
        String staffId = UserHelper.getInstance().getStaffId();
        String loginComId = UserHelper.getInstance().getLoginComId();
        // An Authorization value already supplied by the caller wins; the stored access token is
        // used only when that value is null or empty, and only if the token is non-empty.
        if (TextUtils.isEmpty(header.get("Authorization"))) {
            String accessToken = AccessTokenSP.getInstance().getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                header.put("Authorization", accessToken);
            }
        }
        // employeeId and companyId overwrite any caller values whenever UserHelper holds non-empty
        // ones.
        if (!TextUtils.isEmpty(staffId)) {
            header.put("employeeId", staffId);
        }
        if (!TextUtils.isEmpty(loginComId)) {
            header.put("companyId", loginComId);
        }
        return header;
    }

    /**
     * A null or empty string gives an empty map. Otherwise Gson parses the JSON object into a Map;
     * for example, {"Authorization":"abc"} gives one entry.
     */
    private Map<String, String> getHeaders(String header) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(header)) {
            headers = new Gson().fromJson(header, Map.class);
        }
        return headers;
    }


    /**
     * 给header添加REQUEST_ID唯一标示
     *
     * @param header
     * @return
     */
    private Map<String, String> securityHeaders(Map<String, String> header) {
        // Goes through securityMap, so the caller's map is copied rather than changed, and blank
        // keys drop out before REQUEST_ID is added.
        Map<String, String> headers = securityMap(header);
        // The value is the current epoch milliseconds, a dash, then UUIDUtil.getUUID().
        // getCurrentRequestId reads the same value back, and it serves as the key into
        // mRequestCacheHeaders.
        headers.put(REQUEST_ID, String.valueOf(System.currentTimeMillis() + "-" + UUIDUtil.getUUID()));
        return headers;
    }

    /**
     * 获取当前请求的REQUEST_ID
     *
     * @param header
     * @return
     */
    private String getCurrentRequestId(Map<String, String> header) {
        // A null map or one without REQUEST_ID gives null. ParseToEntity and HttpResponseFunc then
        // skip the header-cache lookup, because they check for an empty id.
        return header != null && header.containsKey(REQUEST_ID) ? header.get(REQUEST_ID) : null;
    }


    /************************************************* post请求 ****************************************************/

    public final ResponseBody post(String url, Map<String, String> header) {
        // Synchronous call: headers get a REQUEST_ID but no user headers, and no Rx chain, parsing
        // or logging is applied.
        Call<ResponseBody> call = mHttpApiService.postNoParams(url, securityHeaders(header));
        try {
            // Blocks the calling thread until the call completes, so this must not run on the
            // Android main thread. Retrofit gives a null body for non-2xx responses.
            Response<ResponseBody> execute = call.execute();
            return execute.body();
        } catch (Exception e) {
            // Any I/O or conversion failure is printed and reported as null, the same as an empty
            // body.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null parseClass makes ParseToEntity emit a JsonResponse holding the status code and the
     * raw body string instead of a parsed entity.
     */
    public final Flowable postAsync(String url, Map<String, String> params, Map<String, String> header) {
        return postAsync(null, url, params, header);
    }

    public final Flowable postAsync(String url, Map<String, String> params, Map<String, String> header, boolean requestFromH5) {
        return postAsync(null, url, params, header, requestFromH5);
    }

    public final <T> Flowable postAsync(Type parseClass, String url) {
        // The cast picks the Map overload. A bare null would be ambiguous among the Map,
        // RequestBody and BaseRequest three-argument overloads.
        return postAsync(parseClass, url, (Map<String, String>) null);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, boolean requestFromH5) {
        return postAsync(parseClass, url, (Map<String, String>) null, null, requestFromH5);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, RequestBody params) {
        return postAsync(parseClass, url, params, null);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, RequestBody params, boolean requestFromH5) {
        return postAsync(parseClass, url, params, null, requestFromH5);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, RequestBody params, Map<String, String> header) {
        return postAsync(parseClass, url, params, header, false);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, RequestBody params, Map<String, String> header, boolean requestFromH5) {
        // The RequestBody is sent as given: its media type and content come from the caller, and
        // only caller headers plus REQUEST_ID are attached.
        Map<String, String> headers = securityHeaders(header);
        return mHttpApiService.executePostJson(url, params, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    public final <T> Flowable postAsync(Type parseClass, String url, BaseRequest jsonPost) {
        return postAsync(parseClass, url, jsonPost, null);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, BaseRequest jsonPost, boolean requestFromH5) {
        return postAsync(parseClass, url, jsonPost, null, requestFromH5);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, BaseRequest jsonPost, Map<String, String> header) {
        return postAsync(parseClass, url, jsonPost, header, false);
    }


    /**
     * 直接传入JsonArray作为请求体
     *
     * @param parseClass
     * @param url
     * @param jsonArray
     * @param <T>
     * @return
     */
    public final <T> Flowable postAsyncFromBody(Type parseClass, String url, JsonArray jsonArray, Map<String, String> header) {
        Map<String, String> headers = securityHeaders(header);
        // jsonArray.toString() gives the JSON text of the array, for example [1,"a"]; a null array
        // throws here, before any request is made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonArray.toString());
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(jsonArray)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /**
     * 传入Map，转成json作为请求体
     *
     * @param parseClass
     * @param url
     * @param paramsmap
     * @param header
     * @param <T>
     * @return
     */
    public final <T> Flowable postAsyncFromBody(Type parseClass, String url, Map<String, String> paramsmap, Map<String, String> header) {
        // Like the GET path, this one adds the user headers before stamping REQUEST_ID.
        Map<String, String> headers = securityHeaders(addHeader4UserInfo(header));
        // Gson writes the map as a JSON object, for example {a=1} becomes {"a":"1"}; a null map is
        // written as the text null.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(paramsmap));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(paramsmap)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /**
     * Same flow as postAsyncFromBody, but values may be any object Gson can write, such as numbers
     * or nested maps, and they appear in the JSON with their own types.
     */
    public final <T> Flowable postAsyncMap(Type parseClass, String url, Map<String, Object> paramsmap, Map<String, String> header) {
        Map<String, String> headers = securityHeaders(addHeader4UserInfo(header));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(paramsmap));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(paramsmap)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /**
     * 传List数组集合
     */
    public final <T> Flowable postJsonList(Type parseClass, String url, List<Integer> ids, Map<String, String> header) {
        // The ids are written as a JSON array, for example [1,2,3]. User headers are not added.
        Map<String, String> headers = securityHeaders(header);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(ids));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(ids)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /**
     * 传List数组集合，id为string
     */
    public final <T> Flowable postJsonStringList(Type parseClass, String url, List<String> ids, Map<String, String> header) {
        // String ids are written as a JSON array of strings, for example ["a","b"]. User headers
        // are not added.
        Map<String, String> headers = securityHeaders(header);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(ids));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(ids)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(false)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    public final <T> Flowable postAsync(Type parseClass, String url, BaseRequest jsonPost, Map<String, String> header, boolean requestFromH5) {
        // Defaults addUserInfo to true, so this overload behaves like postAsyncFromBody for
        // headers.
        return postAsync(parseClass, url, jsonPost, header, requestFromH5, true);
    }

    public final <T> Flowable postAsync(Type parseClass, String url, BaseRequest jsonPost, Map<String, String> header, boolean requestFromH5, boolean addUserInfo) {
        // When addUserInfo is false, the caller's header map goes out unchanged and may be null.
        // The request id is then whatever that map holds under REQUEST_ID, or null, so no cache
        // lookup happens.
        if (addUserInfo) {
            header = securityHeaders(addHeader4UserInfo(header));
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                new Gson().toJson(jsonPost));
        return mHttpApiService.executePostJson(url, body, header)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(jsonPost)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(header))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /**
     * The BaseJsonPost variant skips the user headers; its media type string differs only by a
     * space after the semicolon.
     */
    public final <T> Flowable postAsync(Type parseClass, String url, BaseJsonPost baseJsonPost, Map<String, String> header, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(header);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(baseJsonPost));
        return mHttpApiService.executePostJson(url, body, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(baseJsonPost)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    /************************************************* delete请求 ****************************************************/

    public final <T> Flowable deleteAsync(Type parseClass, String url, Map<String, String> params) {
        return deleteAsync(parseClass, url, params, false);
    }

    public final <T> Flowable deleteAsync(Type parseClass, String url, Map<String, String> params, boolean requestFromH5) {
        // On this overload the third argument goes through securityHeaders and is sent as headers.
        // executeDeleteNoParams gets no parameter map, and setRequestJsons is not called.
        Map<String, String> headers = securityHeaders(params);
        return mHttpApiService.executeDeleteNoParams(url, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.DELETE.toString())));
    }

    public final <T> Flowable deleteAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header) {
        return deleteAsync(parseClass, url, params, header, false);
    }

    public final <T> Flowable deleteAsync(Type parseClass, String url, Map<String, String> params, Map<String, String> header, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(header);
        // Headers and parameters are handled separately here: the header map gets REQUEST_ID, and
        // the params are cleaned by securityMap.
        return mHttpApiService.executeDelete(url, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.DELETE.toString())));
    }


    /************************************************* 上传 ****************************************************/

    public <T> Flowable upload(Type parseClass, String url, RequestBody file) {
        return upload(parseClass, url, file, false);
    }

    public <T> Flowable upload(Type parseClass, String url, RequestBody file, boolean requestFromH5) {
        // Only REQUEST_ID is sent as a header. The file body is recorded on the builder for
        // logging.
        Map<String, String> headers = securityHeaders(null);
        return mHttpApiService.upLoadFile(url, file, headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(file)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }

    public <T> Flowable upload(Type parseClass, String url, RequestBody file, Map<String, String> params, Map<String, String> header) {
        return upload(parseClass, url, file, params, header, false);
    }

    public <T> Flowable upload(Type parseClass, String url, RequestBody file, Map<String, String> params, Map<String, String> header, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(header);
        // The parameter map is cleaned by securityMap and sent along with the file body.
        return mHttpApiService.upLoadFile(url, file, securityMap(params), headers)
                .compose(schedulersTransformer())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(file)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.POST.toString())));
    }


    /************************************************* 下载 ****************************************************/

    public <T> void download(Type parseClass, Context context, String url, DownloadCallBack downloadCallBack) {
        download(parseClass, context, url, downloadCallBack, false);
    }

    public <T> void download(Type parseClass, Context context, String url, DownloadCallBack downloadCallBack, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(null);
        // Subscribed right here with a DownloadSubscriber, so the result arrives through
        // downloadCallBack rather than a returned stream. The download starts as soon as this
        // method is called.
        mHttpApiService.downloadFile(url, headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.GET.toString())))
                .subscribe(new DownloadSubscriber(downloadCallBack, context));
    }

    public <T> void download(Type parseClass, Context context, String url, String fileName, Map<String, String> params, Map<String, String> header, DownloadCallBack downloadCallBack) {
        download(parseClass, context, url, fileName, params, header, downloadCallBack, false);
    }

    public <T> void download(Type parseClass, Context context, String url, String fileName, Map<String, String> params, Map<String, String> header, DownloadCallBack downloadCallBack, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(header);
        // fileName goes only to DownloadSubscriber; the request itself carries just the cleaned
        // params and headers.
        mHttpApiService.downloadFile(url, securityMap(params), headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestJsons(params)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.GET.toString())))
                .subscribe(new DownloadSubscriber(downloadCallBack, context, fileName));
    }

    public <T> Flowable download(Type parseClass, String url) {
        return download(parseClass, url, false);
    }

    public <T> Flowable download(Type parseClass, String url, boolean requestFromH5) {
        Map<String, String> headers = securityHeaders(null);
        // Returns the stream without subscribing, so nothing is downloaded until the caller
        // subscribes.
        return mHttpApiService.downloadFile(url, headers)
                .compose(schedulersTransformernewThread())
                .compose(transformer(parseClass, new RxBuilder.Builder<T>()
                        .setParseClass(parseClass)
                        .setRequestUrl(url)
                        .setRequestID(getCurrentRequestId(headers))
                        .setRequestFromH5(requestFromH5)
                        .setRequestMethod(RequestMethod.GET.toString())));
    }

    /***********************************hander处理***************************************************/

    FlowableTransformer schedulersTransformer() {
        // subscribeOn(io) runs the HTTP call on the io pool, and observeOn(mainThread) moves
        // emissions to the Android main thread. Request methods compose this before transformer(),
        // so the ParseToEntity map and the error mapping also run on the main thread.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * The type parameters only describe the intended types. The anonymous transformer is raw, and
     * each item it emits is whatever ParseToEntity returns: a JsonResponse or an EntityResponse.
     */
    public <T> FlowableTransformer<Response<ResponseBody>, T> transformer(Type parseClass, RxBuilder.Builder<T> builder) {
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) {//onErrorResumeNext 当原始Observable发射一个错误或异常时，由另一个Observable接替它继续发射数据
                // map turns each Response into a parsed result or throws. onErrorResumeNext sends
                // those throws and any network failure to HttpResponseFunc, which turns them into
                // the error from ResultExceptionUtils.handleException. Both functions share one
                // builder, so headers, body text and code set while parsing are still there on the
                // error path.
                return upstream.map(new ParseToEntity<T>(parseClass, builder))
                        .onErrorResumeNext(new HttpResponseFunc(builder));
            }
        };
    }

    FlowableTransformer schedulersTransformernewThread() {
        // Used by the download methods, which deliver their emissions on the Android main thread.
        return new FlowableTransformer() {
            @Override
            public Publisher apply(Flowable upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.newThread()) //此方法用于创建一个新启的线程。
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * switchSchedulersIo
     *
     * @param <T>
     */
    public <T> Flowable<T> switchSchedulersIo(Flowable<T> source) {
        // Keeps subscription, disposal and delivery all on the io pool, for callers whose
        // downstream work should stay off the main thread.
        return source
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    private OkHttpClient obtainOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();// 日志拦截器
        // Full request and response bodies are logged only when AppSetting.DEBUG is true;
        // otherwise this interceptor logs nothing.
        httpLoggingInterceptor.setLevel(
                AppSetting.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor is added before BaseInterceptor. OkHttp runs application
        // interceptors in the order they are added, so the logged request is the one handed to
        // BaseInterceptor.
        OkHttpClient.Builder ocBuilder = new OkHttpClient.Builder()
                //连接池：最多保留10个空闲连接，空闲15分钟后回收
                .connectionPool(new ConnectionPool(10, 15, TimeUnit.MINUTES))
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new BaseInterceptor());
        //设置缓存
        Cache cache = new Cache(GWYCManager.getApplication().getCacheDir(), 20 * 1024 * 1024);
        ocBuilder.retryOnConnectionFailure(true);
        // The cache is 20 * 1024 * 1024 = 20,971,520 bytes of HTTP response cache in the app's
        // cache directory. OkHttp stores and serves entries according to each response's HTTP
        // cache headers.
        ocBuilder.cache(cache);
        return ocBuilder.build();
    }

    /**
     * Builds an SSL socket factory that trusts exactly the X.509 certificates read from the given
     * streams. Each stream is closed after it is read, and null is returned if any step fails.
     */
    private SSLSocketFactory getCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty keystore so certificate entries can be added to it.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the positions as text, "0", "1", and so on, so every certificate
                // gets a distinct entry.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Trust decisions use only the keystore built above. Null key managers mean no client
            // certificate is presented.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unparsable certificate or an unknown algorithm, is printed,
            // and null is returned instead of a factory.
            return null;
        }
    }

    /**
     * 将Response转化为业务Response
     *
     * @param <T>
     */
    private static class ParseToEntity<T> implements Function<Response<ResponseBody>, IParseResponse<T>> {
        /**
         * The same builder instance is also held by HttpResponseFunc for this request. This class
         * fills in request headers, response text, success flag and status code.
         */
        RxBuilder.Builder<T> mBuilder;
        Type mParseClass;

        public ParseToEntity(Type parseClass, RxBuilder.Builder<T> builder) {
            mBuilder = builder;
            mParseClass = parseClass;
        }


        @Override
        public IParseResponse<T> apply(Response<ResponseBody> tResponse) throws Exception {
            boolean successful = tResponse.isSuccessful();
            // Records the headers of the request that produced this response, so later logs and
            // errors can show them.
            if (tResponse.raw() != null) {
                Request request = tResponse.raw().request();
                if (request != null) {
                    mBuilder.setRequestHeaders(request.headers());
                }
            }
            // Headers stored under this request id are used only if none were recorded from the
            // response. The entry is removed either way, so each id is consumed once.
            String currentRequestId = mBuilder.getRequestID();
            if (!TextUtils.isEmpty(currentRequestId)) {
                synchronized (RetrofitClient.getInstance()) {
                    HashMap<String, Headers> cacheHeaders = RetrofitClient.getInstance().getRequestCacheHeaders();
                    if (cacheHeaders != null && cacheHeaders.containsKey(currentRequestId)) {
                        if (mBuilder.getRequestHeaders() == null) {
                            mBuilder.setRequestHeaders(cacheHeaders.get(currentRequestId));
                        }
                        RetrofitClient.getInstance().removeRequestCacheHeader(currentRequestId);
                    }
                }
            }
            //有错，连接上了
            if (!successful) {
                // errorBody().string() reads and closes the error body once. The text is kept on
                // the builder so the error path can report it.
                String errorData = tResponse.errorBody().string();
                mBuilder.setResponseData(errorData)
                        .setSucessed(false)
                        .setCode(tResponse.code());
                // On 401, an app build clears the user through the main-thread handler, while a
                // library build closes all activities. Both then throw TokenThrowable.
                if (tResponse.code() == 401) {
                    if (!AppHolder.getConfig().isLib()) {
                        //走退出界面流程
                        AppHolder.mMainThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                UserHelper.getInstance().clear();
                            }
                        });
                    } else {
                        //宿主关闭
                        AppHolder.finishAllActivity();
                    }
                    // HttpResponseFunc receives this like any other error and passes it to
                    // handleException together with the builder.
                    throw new ResultExceptionUtils.TokenThrowable();
                }
                // Any other non-2xx code, for example 500, ends here with the body text and code
                // already on the builder.
                throw new ResultExceptionUtils.ResponseThrowable(new Throwable());
            }
            ResponseBody body = tResponse.body();
            String result = null;
            // A missing body leaves result null. The null-parseClass path passes that on, and the
            // typed path rejects it below.
            if (body == null) {
                result = null;
            } else {
                result = body.string();
            }
            mBuilder.setResponseData(result)
                    .setCode(tResponse.code());
            // Without a target type, the code as text and the raw body are returned. Example: a
            // 200 response with body {"x":1} gives JsonResponse("200", "{\"x\":1}").
            if (mParseClass == null) {
                mBuilder.build().printLog();
                return new JsonResponse<>(String.valueOf(tResponse.code()), result);
            } else {
                T data = null;
                try {
                    // Gson returns null for null or empty text, so an empty body reaches the
                    // checks below instead of failing here. Malformed JSON, for example "abc" for
                    // an object type, throws and becomes RxJsonParRxseException with the raw text.
                    data = new Gson().fromJson(result, mParseClass);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new ResultExceptionUtils.RxJsonParRxseException(result);
                }
                // Both an empty body and JSON that parsed to null, for example the literal null,
                // are treated as parse failures. Logging is skipped on these paths, and the error
                // path receives the raw text.
                if (TextUtils.isEmpty(result)) {
                    //返回内容为空
                    throw new ResultExceptionUtils.RxJsonParRxseException(result);
                } else if (data == null) {
                    //数据类型不匹配
                    throw new ResultExceptionUtils.RxJsonParRxseException(result);
                }
                //*********打印log*******
                mBuilder.build().printLog();
                //******************
                EntityResponse<T> entityResponse = new EntityResponse<>(data, mBuilder);
                // Success path: the parsed data and the filled builder, already logged, go
                // downstream together.
                return entityResponse;
            }

        }
    }

    /**
     * 错误时response
     *
     * @param <T>
     */
    private static class HttpResponseFunc<T> implements Function<Throwable, Flowable<T>> {
        /**
         * The same builder as ParseToEntity for this request, so any headers, body text and code
         * it set are still present here.
         */
        RxBuilder.Builder<T> rxBuilder;

        public HttpResponseFunc(RxBuilder.Builder<T> builder) {
            rxBuilder = builder;
        }

        @Override
        public Flowable<T> apply(Throwable throwable) {
            String currentRequestId = rxBuilder.getRequestID();
            // Every error path marks the request as failed before building the exception.
            rxBuilder.setSucessed(false);
            // Fills in headers only when parsing never set them, for example when the call failed
            // before a response arrived. A used cache entry is removed so the id is consumed once.
            if (rxBuilder.getRequestHeaders() == null && !TextUtils.isEmpty(currentRequestId)) {
                synchronized (RetrofitClient.getInstance()) {
                    HashMap<String, Headers> cacheHeaders = RetrofitClient.getInstance().getRequestCacheHeaders();
                    if (cacheHeaders != null && cacheHeaders.containsKey(currentRequestId)) {
                        rxBuilder.setRequestHeaders(cacheHeaders.get(currentRequestId));
                        RetrofitClient.getInstance().removeRequestCacheHeader(currentRequestId);
                    }
                }
            }
            // The throwable is replaced by the exception built from it and the builder, and is
            // emitted as a stream error so subscribers' error handlers receive it.
            return Flowable.error(ResultExceptionUtils.handleException(throwable, rxBuilder));
        }
    }


    /**
     * 根据Tag取消请求
     */
    public final void cancelRequestByTag(Object tagName) {
        // Cancelling is posted to mThreadHandler, so this returns at once and the calls are
        // cancelled later on that handler's thread.
        AppHolder.mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelTag(tagName);
            }
        });
    }

    /**
     * 根据tag取消对应的请求
     */
    private void cancelTag(Object tag) {
        // mRetrofit is set in the constructor, so this guard only returns early if that build
        // never completed.
        if (mRetrofit == null) {
            return;
        }
        // Cancelling needs OkHttp's dispatcher, which is reached only when the call factory is an
        // OkHttpClient, as it is in the constructor.
        okhttp3.Call.Factory factory = mRetrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            OkHttpClient client = (OkHttpClient) factory;
            // Waiting calls are cancelled before they start, and running ones are cancelled in
            // flight. A cancelled call's stream then fails and goes through HttpResponseFunc.
            for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
                // Compares with equals on the caller's tag against the tag set on each okhttp3
                // Request, so the tag must be non-null.
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (okhttp3.Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }


    /**
     * Returns the live map, not a copy. ParseToEntity and HttpResponseFunc read and change it only
     * while holding the singleton's monitor.
     */
    public HashMap<String, Headers> getRequestCacheHeaders() {
        return mRequestCacheHeaders;
    }

    /**
     * Counts the cached header entries, with 0 before the first setRequestCacheHeader; it reads
     * the size without locking.
     */
    public int getCurrentRequestSize() {
        if (mRequestCacheHeaders != null) {
            return mRequestCacheHeaders.size();
        }
        return 0;
    }

    /**
     * Double-checked creation on the volatile field makes only one map ever be created. The put is
     * also done under the monitor, because HashMap allows no concurrent writes.
     */
    public void setRequestCacheHeader(String requestID, Headers headers) {
        if (mRequestCacheHeaders == null) {
            synchronized (this) {
                if (mRequestCacheHeaders == null) {
                    mRequestCacheHeaders = new HashMap<>();
                }
            }
        }
        synchronized (this) {
            // A second put for the same id replaces the earlier headers.
            mRequestCacheHeaders.put(requestID, headers);
        }

    }

    /**
     * Does nothing when the map was never created or the id is absent. The removal uses the same
     * monitor as the readers.
     */
    public void removeRequestCacheHeader(String requestID) {
        if (mRequestCacheHeaders != null) {
            synchronized (this) {
                if (mRequestCacheHeaders.containsKey(requestID)) {
                    mRequestCacheHeaders.remove(requestID);
                }
            }
        }

    }

}
