/*
 * Builds a form request. While no file has been added, the non-null parameters go into a
 * url-encoded FormBody. Once addFile has been called, the same parameters and every file become
 * parts of a multipart/form-data body. buildRequest sends the body with whatever verb method
 * returns.
 */
package com.draredex.baselibrary.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A form: url-encoded fields, or multipart once a file is added. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Each entry is {part name, file name, File} in the order added; the casts in formBody depend
     * on that layout.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    protected String method() {
        return "POST";
    }

    protected RequestBody formBody() {
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (Object[] f : files) {
            // Every file is sent as application/octet-stream, and its bytes are read when okhttp
            // writes the body, not at this point.
            builder.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(OCTET_STREAM, (File) f[2]));
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(fullUrl()).tag(tag).method(method(), formBody()).build();
    }
}
