/*
 * Keeps a process-wide instance holding the OkHttpClient and the base URL that request builders
 * read when they build. init replaces the instance with one around the given client. getInstance
 * lazily creates one with a default client, so a configured client must be passed to init before
 * the first request. The static factories hand out a fresh builder per request, and cancelTags
 * cancels calls through the client's dispatcher.
 */
package com.draredex.baselibrary.okhttp;

import com.draredex.baselibrary.okhttp.builder.DeleteStringBuilder;
import com.draredex.baselibrary.okhttp.builder.GetBuilder;
import com.draredex.baselibrary.okhttp.builder.PostFormBuilder;
import com.draredex.baselibrary.okhttp.builder.PostListStringBuilder;
import com.draredex.baselibrary.okhttp.builder.PostStringBuilder;
import com.draredex.baselibrary.okhttp.builder.PutFormBuilder;
import com.draredex.baselibrary.okhttp.builder.PutStringBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The library's HTTP entry: one OkHttpClient and a base URL set by init/updateBaseUrl, and a
 * builder per kind of request. A relative url is resolved against the base URL.
 */
public class OkHttpUtils {

    /**
     * Declared volatile so that other threads reading the lazily created instance in getInstance
     * see it fully constructed.
     */
    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;
    private String mBaseUrl = "";

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client != null ? client : new OkHttpClient();
    }

    public static OkHttpUtils init(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            // This replaces any earlier instance along with its base URL, so updateBaseUrl must be
            // called again after init.
            sInstance = new OkHttpUtils(client);
        }
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public OkHttpUtils updateBaseUrl(String baseUrl) {
        // Null becomes empty text, so fullUrl then sends a relative url unchanged instead of
        // prefixing it with the word null.
        mBaseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostListStringBuilder postListString() {
        return new PostListStringBuilder();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }

    public static PutStringBuilder putString() {
        return new PutStringBuilder();
    }

    public static PutFormBuilder PutForm() {
        return new PutFormBuilder();
    }

    /** A PUT whose body the caller gives with requestBody. */
    public static PutFormBuilder put() {
        return new PutFormBuilder();
    }

    public static DeleteStringBuilder deleteString() {
        return new DeleteStringBuilder();
    }

    /** Cancels the queued and running calls tagged with any of tags. */
    public void cancelTags(Object[] tags) {
        if (tags == null) {
            return;
        }
        for (Object tag : tags) {
            if (tag == null) {
                continue;
            }
            // Both the waiting queue and the running set are scanned because a tagged call may be
            // in either; a call matches when the tag equals the one the builder set on the
            // request.
            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
