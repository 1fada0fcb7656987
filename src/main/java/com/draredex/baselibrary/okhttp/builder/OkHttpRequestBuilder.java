/*
 * Collects the settings shared by every request kind through chained setters that return the
 * concrete builder type B. Subclasses turn them into an okhttp Request in buildRequest, and build
 * wraps that Request with the id in a RequestCall ready to run.
 */
package com.draredex.baselibrary.okhttp.builder;

import android.text.TextUtils;

import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.request.call.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** What every request builder holds: id, tag, base URL, url and parameters. */
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder> {

    protected String id = "";
    protected Object tag;
    protected String baseUrl;
    protected String url;
    /**
     * LinkedHashMap keeps parameters in the order they were added, and addParams lets a later
     * value for the same key replace an earlier one.
     */
    protected Map<String, Object> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public B id(String id) {
        this.id = id;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    /** Null or empty: the base URL that OkHttpUtils holds. */
    @SuppressWarnings("unchecked")
    public B baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addParams(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (B) this;
    }

    /** url as is when absolute, else after the base URL. */
    protected String fullUrl() {
        String u = url == null ? "" : url;
        if (u.startsWith("http://") || u.startsWith("https://")) {
            return u;
        }
        String base = TextUtils.isEmpty(baseUrl) ? OkHttpUtils.getInstance().getBaseUrl() : baseUrl;
        return base + u;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(id, buildRequest());
    }
}
