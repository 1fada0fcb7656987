package com.telneria.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry that Glide's annotation processor generates for the app's AppGlideModule
 * (com.obrenex.slbase.imageloader.HttpGlideModule); kotlinc compiles its callers before any
 * processor runs, so it is written here. It hands on to Glide's own request manager.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
