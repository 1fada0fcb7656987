/*
 * Wraps Glide loads into an ImageView in three shapes: plain, cropped to a circle, and
 * centre-cropped with rounded corners. Each builds its options through options(), so placeholder
 * and error images behave alike, and the circle load can report its outcome through
 * GlideLoadCallBack.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideUtil {

    /**
     * Told once per circle load whether the image arrived or failed.
     */
    public interface GlideLoadCallBack {
        void loadFail();

        void loadSucc();
    }

    /**
     * A resource id of 0 leaves that option unset, so Glide shows nothing while loading or on
     * failure.
     */
    private static RequestOptions options(int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return options;
    }

    /** model is a URL, file or resource id; 0 means no placeholder or error image. */
    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(model).apply(options(placeholder, error)).into(imageView);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        loadCircleImage(context, model, imageView, placeholder, error, null);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView, int placeholder, int error,
                                       final GlideLoadCallBack callBack) {
        Glide.with(context).load(model).apply(options(placeholder, error).circleCrop())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.loadFail();
                        }
                        // Returning false lets Glide go on to show the error image in the view;
                        // the callback only observes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.loadSucc();
                        }
                        // Likewise, false leaves setting the drawable on the view to Glide.
                        return false;
                    }
                })
                .into(imageView);
    }

    /** radius in pixels. */
    public static void loadRoundImage(Context context, Object model, int radius, ImageView imageView, int placeholder, int error) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image. RoundedCorners rejects a radius below 1, so 0 or a negative radius becomes 1
        // pixel.
        Glide.with(context).load(model).apply(options(placeholder, error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))).into(imageView);
    }
}
