package com.telneria.commonHrm.network.rx;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RxUtils {

    /**
     * Passes the parsed entity to onSucessed and any error to onFailed.
     */
    public static <T> BaseSubscriber<EntityResponse<T>> getDefaultSubscriber(final RxCallBack<T> rxCallBack) {
        return new BaseSubscriber<EntityResponse<T>>() {
            @Override
            public void onSucessed(EntityResponse<T> response) throws Exception {
                rxCallBack.onSucessed(response.getEntity());
            }

            @Override
            public void onError(ResultExceptionUtils.ResponseThrowable throwable) {
                rxCallBack.onFailed(throwable);
            }
        };
    }

    /**
     * For requests made without a parse type: onSucessed gets the raw status and body.
     */
    public static DisposableSubscriber<Object> getJsonResponseSubscriber(final RxCallBack<JsonResponse> rxCallBack) {
        return new DisposableSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                JsonResponse json = o instanceof EntityResponse ? ((EntityResponse<?>) o).getJson() : (JsonResponse) o;
                try {
                    rxCallBack.onSucessed(json);
                } catch (Exception e) {
                    rxCallBack.onFailed(ResultExceptionUtils.handleException(e));
                }
            }

            @Override
            public void onError(Throwable t) {
                rxCallBack.onFailed(ResultExceptionUtils.handleException(t));
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * One "file" part per existing file; null for a null or empty list. A relative path is read
     * from the root when it names no file where the app runs: the upload presenters hand on a path
     * without its leading "/".
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean added = false;
        for (File file : files) {
            if (file != null && !file.exists() && !file.isAbsolute()) {
                file = new File(File.separator, file.getPath());
            }
            if (file != null && file.exists()) {
                String name = file.getName();
                String extension = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                builder.addFormDataPart("file", name,
                        RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file));
                added = true;
            }
        }
        return added ? builder.build() : null;
    }
}
