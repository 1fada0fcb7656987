package com.telneria.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's Glide entry, which Glide's annotation processor generates from an AppGlideModule (the
 * build runs no annotation processor before the Kotlin callers compile): requests on Glide itself.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
