/*
 * Implements the picture library's ImageEngine with Glide, so picker and preview screens load
 * thumbnails, folder covers, gifs and full images through one shared instance from
 * createGlideEngine. The two preview loaders decode to a Bitmap. When it arrives,
 * MediaUtils.isLongImg judges its width and height and sends it to either the subsampling
 * long-image view or the plain ImageView, hiding the other one. The overload with a callback also
 * tells the caller when loading starts and ends.
 */
package com.telneria.applibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.telneria.applibrary.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片加载引擎
 */

public class ASGlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and then shared by every caller.
     */
    private static ASGlideEngine instance;

    @Override
    public void loadImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        // Plain load with Glide's own type detection, and no placeholder or size limit.
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView, @Nullable OnImageCompleteCallback callback) {
        // asBitmap is needed because the decoded bitmap's width and height choose the target view.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Calling super first keeps the target's placeholder handling before the
                        // loading indicator is shown.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failure only hides the indicator and leaves the visibility of both
                        // views as it was.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The indicator is hidden before the null check, so it also goes away when
                        // a null resource arrives.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // After these two calls exactly one of the two views is visible.
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // Long images get quick scale, zoom and pan, a double-tap zoom
                                // duration of 100, and a centre-crop minimum scale.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // Every bitmap starts from the same fixed state: scale 0, centre
                                // point (0, 0) and orientation 0.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Same routing as the callback overload but not part of ImageEngine, with no loading hooks, so
     * a failed load leaves both views untouched.
     */
    public void loadImage(Context context, String path, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(180, 180)
                        .centerCrop()
                        .sizeMultiplier(0.5f)
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Corners are rounded with a radius of 8 pixels rather than made fully
                        // circular.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public void loadAsGifImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        // asGif asks Glide to decode the path as an animated GIF instead of a still bitmap.
        Glide.with(context)
                .asGif()
                .load(path)
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String path, @NonNull ImageView imageView) {
        // Grid cells decode center-cropped at 200 by 200, with the placeholder shown until the
        // image is ready.
        Glide.with(context).load(path)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * Private, so instances come only from createGlideEngine.
     */
    private ASGlideEngine() {
    }

    public static ASGlideEngine createGlideEngine() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (null == instance) {
            synchronized (ASGlideEngine.class) {
                if (null == instance) {
                    instance = new ASGlideEngine();
                }
            }
        }
        return instance;
    }
}
