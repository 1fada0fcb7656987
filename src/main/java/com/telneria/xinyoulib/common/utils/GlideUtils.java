/*
 * Wraps a Glide RequestManager so the chat screens load images through one small API. with() binds
 * to the application context stored by init, so init must run before it; with(view) binds to the
 * given view. Each with call builds a new wrapper. Every displayImage overload passes null for
 * whatever it lacks and ends in the four-argument one, which loads the URL, applies the options if
 * any, attaches the listener and puts the result into the view.
 */
package com.telneria.xinyoulib.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading of the chat screens over Glide. with() loads against the application context
 * given to init; with(view) against the view, so the load ends with the view's screen.
 */
public class GlideUtils {

    /**
     * Set only by init; with() and getInstance() read it, so they need init to have run.
     */
    private static Context appContext;

    private final RequestManager requests;

    private GlideUtils(RequestManager requests) {
        this.requests = requests;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static GlideUtils with() {
        return new GlideUtils(Glide.with(appContext));
    }

    public static GlideUtils getInstance() {
        // The same as with(): a new wrapper on the application context on each call.
        return with();
    }

    public static GlideUtils with(View view) {
        return new GlideUtils(Glide.with(view));
    }

    public static RequestOptions defaultOptions(Context context) {
        return new RequestOptions();
    }

    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null, null);
    }

    public void displayImage(String url, ImageView imageView, RequestOptions options) {
        displayImage(url, imageView, options, null);
    }

    public void displayImage(String url, ImageView imageView, RequestListener<Drawable> listener) {
        displayImage(url, imageView, null, listener);
    }

    public void displayImage(String url, ImageView imageView, RequestOptions options, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> builder = requests.load(url);
        if (options != null) {
            builder = builder.apply(options);
        }
        // The listener is passed on as given, including null.
        builder.listener(listener).into(imageView);
    }

    /** Loads url as a GIF; the listener hears of it as a Drawable like other loads. */
    @SuppressWarnings("unchecked")
    public void displayImageToGif(String url, ImageView imageView, RequestOptions options, RequestListener<Drawable> listener) {
        RequestBuilder<GifDrawable> builder = requests.asGif().load(url);
        if (options != null) {
            builder = builder.apply(options);
        }
        // The double cast lets a Drawable listener be attached to a GifDrawable request; generic
        // types are erased at runtime, and a GifDrawable is a Drawable.
        builder.listener((RequestListener<GifDrawable>) (RequestListener<?>) listener).into(imageView);
    }

    public void preload(String url) {
        // Fetches into Glide's cache with no target view, so a later displayImage of the same URL
        // can be served from the cache.
        requests.load(url).preload();
    }
}
