/*
 * Connects parsed responses to an RxCallBack, packs local files into multipart form bodies, and
 * runs work off the main thread. buildRequestBody wraps one path and defers to
 * filesToMultipartBody, which takes each part's MIME type from the extension found by
 * getFileExtensionFromUrl. asyncRun chains an io-thread task to a main-thread follow-up through
 * one RxJava Observable.
 */
package com.telneria.gwyc.sdk.net;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.telneria.gwyc.sdk.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxUtils {

    /**
     * Hands a parsed entity to onSuccess and any error, as a ResponseThrowable, to onFailed.
     */
    public static <T> BaseSubscriber<IParseResponse<T>> getDefaultSubscriber(final RxCallBack<T> rxCallBack) {
        return new BaseSubscriber<IParseResponse<T>>() {
            @Override
            public void onSucessed(IParseResponse<T> response) {
                if (rxCallBack == null) {
                    return;
                }
                // An EntityResponse is unwrapped to its entity. Any other response is passed on
                // whole through an unchecked cast, so the callback's T must be the response type
                // itself.
                if (response instanceof EntityResponse) {
                    rxCallBack.onSuccess(((EntityResponse<T>) response).getEntity());
                } else {
                    rxCallBack.onSuccess((T) response);
                }
            }

            @Override
            public void onError(ResultExceptionUtils.ResponseThrowable throwable) {
                if (rxCallBack != null) {
                    rxCallBack.onFailed(throwable);
                }
            }
        };
    }

    /**
     * One file under the given form field name; null when the path does not exist.
     */
    public static RequestBody buildRequestBody(String filePath, String key) {
        File file = new File(filePath);
        // A missing path gives null and no multipart body, so callers must check for null before
        // sending.
        if (!file.exists()) {
            LogUtil.i("RxLog", "文件不存在,filePath:" + filePath);
            return null;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        return filesToMultipartBody(key, files);
    }

    /**
     * All files under one form field name; null for an empty list. Missing files are skipped.
     */
    public static MultipartBody filesToMultipartBody(String key, List<File> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean added = false;
        for (File file : files) {
            if (file != null && file.exists()) {
                // The extension is lowercased before lookup, e.g. "photo.JPG" gives "jpg" and
                // image/jpeg. An extension MimeTypeMap does not know falls back to
                // application/octet-stream.
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(file.getPath()).toLowerCase());
                RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
                // Every part shares the same field name and carries the file's own name.
                builder.addFormDataPart(key, file.getName(), body);
                added = true;
            }
        }
        // Null also when the list held only null or missing files.
        return added ? builder.build() : null;
    }

    /**
     * runnableAsync on an io thread, then runnableSync on the main thread.
     */
    public static void asyncRun(final Runnable runnableAsync, final Runnable runnableSync) {
        // Returns true because RxJava 2 does not emit a null value from a callable.
        Observable.fromCallable(() -> {
            if (runnableAsync != null) {
                runnableAsync.run();
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    if (runnableSync != null) {
                        runnableSync.run();
                    }
                }, Throwable::printStackTrace);
    }

    public static void asyncRun(final Runnable runnable) {
        asyncRun(runnable, null);
    }

    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The query is stripped only when '?' is past index 0.
            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }
            // Takes the text after the last '/' and then after the last '.', e.g.
            // "a/b/x.tar.gz?v=1" gives "x.tar.gz" and then "gz". A name with no dot, or an empty
            // or null url, gives "".
            String filename = url.substring(url.lastIndexOf('/') + 1);
            int dotPos = filename.lastIndexOf('.');
            if (dotPos >= 0) {
                return filename.substring(dotPos + 1);
            }
        }
        return "";
    }
}
