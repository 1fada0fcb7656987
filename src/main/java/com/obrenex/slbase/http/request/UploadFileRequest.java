/*
 * Builds a multipart form POST that carries both the inherited params and any file lists, and
 * wraps the body so the `progress` callback sees the upload. `buildRequest` walks `params` first,
 * then `fileLists`, adding one form part per value. `addFile`, `addFiles` and `addProgress` only
 * collect state, so they must all be called before `buildRequest` runs. The cache strategy is held
 * at 3 both at construction and in the override.
 */
package com.obrenex.slbase.http.request;

import com.obrenex.slbase.http.progress.Progress;
import com.obrenex.slbase.http.progress.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * desc:文件上传请求
 */
public class UploadFileRequest<T> extends AbsRequest<T, UploadFileRequest> {
    public Progress progress;

    /**
     * Keys keep insertion order; one key may map to several files, and each is sent as its own
     * part under the same field name.
     */
    private final Map<String, List<File>> fileLists = new LinkedHashMap<String, List<File>>();

    public UploadFileRequest(OkHttpClient client, String url) {
        super(client, url);
        cacheStrategy(3);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // `File` values become file parts named after the file; any other value is sent as text
        // through `String.valueOf`, so a null value is sent as the text "null".
        for (String key : params.keySet()) {
            final Object obj = params.get(key);
            if (obj instanceof File) {
                File file = (File) obj;
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/x-markdown;charset=utf-8"), file);
                multipartBuilder.addFormDataPart(key, file.getName(), requestBody);
            } else {
                multipartBuilder.addFormDataPart(key, String.valueOf(obj));
            }
        }
        // Parts from `addFiles` come after every entry in params, including the ones added with
        // `addFile`.
        for (String key : fileLists.keySet()) {
            for (File file : fileLists.get(key)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/x-markdown;charset=utf-8"), file);
                multipartBuilder.addFormDataPart(key, file.getName(), requestBody);
            }
        }
        // The progress field is read here, so a callback set after this call is not used for this
        // request.
        return builder.url(url).post(new ProgressRequestBody(multipartBuilder.build(), progress)).build();
    }

    public UploadFileRequest addFile(String key, File file) {
        params.put(key, file);
        return this;
    }

    /**
     * Files are appended to the key's list, which is created on first use, so repeated calls with
     * the same key add up rather than replace; `files` must not be null, since `ArrayList.addAll`
     * rejects null.
     */
    public UploadFileRequest addFiles(String key, List<File> files) {
        List<File> list = fileLists.get(key);
        if (list == null) {
            list = new ArrayList<File>();
            fileLists.put(key, list);
        }
        list.addAll(files);
        return this;
    }

    public UploadFileRequest addProgress(Progress progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public UploadFileRequest cacheStrategy(int cacheStrategy) {
        return super.cacheStrategy(3);
    }
}
