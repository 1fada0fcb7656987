/*
 * Helpers for the network layer. The helpers are subscriber adapters that turn stream events into
 * RxCallBack calls, builders for JSON status objects, and builders for multipart file uploads.
 * There is also a transformer that runs work on the io pool and delivers on the main thread, and
 * asyncRun is built on it. A debug logger lists in-flight requests, and an extension parser picks
 * the MIME type for each upload part.
 */
package com.telneria.xqy.network.rx;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.telneria.xqy.network.LogUtil;
import com.telneria.gwyc.sdk.net.BaseSubscriber;
import com.telneria.gwyc.sdk.net.EntityResponse;
import com.telneria.gwyc.sdk.net.JsonResponse;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RxUtils {

    /**
     * On success the entity goes to onSuccess and then to handleResult with true; on error,
     * onFailed runs first and then handleResult with a null entity and false, so handleResult
     * always follows the specific callback.
     */
    public static <T> BaseSubscriber<EntityResponse<T>> getDefaultSubscriber(final RxCallBack<T> rxCallBack) {
        return new BaseSubscriber<EntityResponse<T>>() {
            @Override
            public void onSucessed(EntityResponse<T> tEntityResponse) {

                rxCallBack.onSuccess(tEntityResponse.getEntity());
                rxCallBack.handleResult(tEntityResponse.getEntity(), tEntityResponse.getBuilder(), true);
            }

            @Override
            public void onError(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                rxCallBack.onFailed(responseThrowable);
                rxCallBack.handleResult(null, responseThrowable.getBuilder(), false);

            }
        };
    }

    /**
     * Each item is cast to JsonResponse, so any other item type throws ClassCastException. Errors
     * that are not already ResponseThrowable are wrapped, so onFailed always gets a
     * ResponseThrowable, while handleResult is never called here.
     */
    public static DisposableSubscriber getJsonResponseSubscriber(final RxCallBack<JsonResponse> rxCallBack) {
        return new DisposableSubscriber() {
            @Override
            public void onNext(Object jsonResponse) {
                rxCallBack.onSuccess((JsonResponse) jsonResponse);
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ResultExceptionUtils.ResponseThrowable) {
                    ResultExceptionUtils.ResponseThrowable responseThrowable = (ResultExceptionUtils.ResponseThrowable) t;
                    rxCallBack.onFailed(responseThrowable);
                } else {
                    rxCallBack.onFailed(new ResultExceptionUtils.ResponseThrowable(t));
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Builds {"status": code, "data": data}; Android's org.json removes a key whose value is null,
     * so a null data leaves only status.
     */
    public static JSONObject toResponseSucessed(String code,String data){
        JSONObject response = new JSONObject();
        try {
            response.put("status",code);
            response.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }
    /**
     * Same shape as the success builder but with the message under "error" instead of "data".
     */
    public static JSONObject toResponseFailed(String code,String error){
        JSONObject response = new JSONObject();
        try {
            response.put("status",code);
            response.put("error",error);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Returns null when the path does not exist; otherwise sends the single file through
     * filesToMultipartBody, so its part is named "file".
     */
    public static RequestBody buildRequestBody(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtil.i("RxLog", "文件不存在,filePath:" + filePath);
            return null;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        return filesToMultipartBody(files);
    }

    /**
     * All parts share the field name "file". Null or missing files are skipped, and a file whose
     * part throws is logged and skipped. A null or empty list returns null, but if every file is
     * skipped, build() throws IllegalStateException because OkHttp requires at least one part.
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        if (files != null && files.size() > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder();

            for (File file : files) {
                if (file != null && file.exists()) {
                    try {
                        String extension = getFileExtensionFromUrl(file.getPath());
                        // MimeTypeMap is keyed by lowercase extensions, so "/sdcard/IMG.JPG" gives
                        // "JPG", then "jpg", then "image/jpeg"; an unknown or empty extension
                        // yields null and falls back to application/octet-stream.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"), file);
                        builder.addFormDataPart("file", file.getName(), requestBody);
                    } catch (Exception e) {
                        LogUtil.i("RxLog", "uploadFile file addFormDataPart err:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            // OkHttp's builder defaults to multipart/mixed, so the type is set to form-data
            // explicitly.
            builder.setType(MultipartBody.FORM);
            return builder.build();
        }
        return null;
    }

    /**
     * Same as the list version, except each map key becomes its part's field name and the map's
     * iteration order decides the order of the parts.
     */
    public static MultipartBody filesToMultipartBody(Map<String, File> fileMap) {
        if (fileMap != null && fileMap.size() > 0) {
            MultipartBody.Builder builder = new MultipartBody.Builder();

            Set<Map.Entry<String, File>> entrySet = fileMap.entrySet();
            for (Map.Entry<String, File> entry : entrySet) {
                String key = entry.getKey();
                File file = entry.getValue();
                if (file != null && file.exists()) {
                    try {
                        String extension = getFileExtensionFromUrl(file.getPath());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"), file);
                        builder.addFormDataPart(key, file.getName(), requestBody);
                    } catch (Exception e) {
                        LogUtil.i("RxLog", "uploadFile file addFormDataPart err:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            builder.setType(MultipartBody.FORM);
            return builder.build();
        }
        return null;
    }


    /**
     * 统一线程调度：io线程执行，主线程回调
     *
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work to the io pool, unsubscribeOn keeps disposal
                // off the main thread, and observeOn delivers every downstream callback on the
                // main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * runnableAsync runs on an io thread, and one emitted item then triggers runnableSync on the
     * main thread. If runnableAsync throws, the error consumer logs it and runnableSync is
     * skipped.
     */
    public static void asyncRun(final Runnable runnableAsync, final Runnable runnableSync) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                if (runnableAsync != null) {
                    runnableAsync.run();
                }
                // The string's value is never read; only its arrival matters, as the signal that
                // the background step finished.
                emitter.onNext("sucessed");
            }
        }).compose(schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if (runnableSync != null) {
                            runnableSync.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.i("RxLog", "asyncRun err:" + throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

    public static void asyncRun(final Runnable runnable) {
        // Background-only form, with no main-thread step afterwards.
        asyncRun(runnable, null);
    }


    /**
     * Logs the number of active requests and then the "reqUrl" stored in each cached request's
     * "reqHead" header. A missing header becomes the string "null", which fails JSON parsing, so
     * any exception ends the loop and is only printed.
     */
    public static void printCurrentRequestUrl(String TAG) {
        try {
            LogUtil.i(TAG, "当前网络请求数：" + RetrofitClient.getInstance().getCurrentRequestSize());
            HashMap<String, Headers> requestCacheHeaders = RetrofitClient.getInstance().getRequestCacheHeaders();
            if (requestCacheHeaders != null && requestCacheHeaders.size() > 0) {
                Set<Map.Entry<String, Headers>> entrySet = requestCacheHeaders.entrySet();
                for (Map.Entry<String, Headers> entry : entrySet) {
                    Headers headers = entry.getValue();
                    String value = String.valueOf(headers.get("reqHead"));
                    JSONObject jsonObject = new JSONObject(value);
                    LogUtil.i(TAG, "网络正在请求，reqUrl:" + String.valueOf(jsonObject.has("reqUrl") ? jsonObject.get("reqUrl") : ""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Strips the fragment and then the query before taking the text after the last dot of the last
     * path segment. For example, "a/b.tar.gz?x=1#y" becomes "a/b.tar.gz" and yields "gz".
     */
    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // The test is > 0 rather than >= 0, so a '#' or '?' at the very first index is left in
            // place.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            // Only '/' separates segments; without one, the whole string is treated as the file
            // name.
            int filenamePos = url.lastIndexOf('/');
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!TextUtils.isEmpty(filename)) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        // Returned for null or empty input, a name with no dot, or a trailing dot; callers can
        // still lowercase it, and it finds no MIME type.
        return "";
    }
}
