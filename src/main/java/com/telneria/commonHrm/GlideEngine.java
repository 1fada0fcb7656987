/*
 * Loads images for a picture-selector library through Glide. It is a lazily created singleton that
 * implements the library's image engine. Plain and grid loads put a cross-faded drawable straight
 * into an ImageView. Folder thumbnails are decoded small, rounded and then set on the view. The
 * two-view loader decodes a Bitmap first and then decides, from its width and height, whether it
 * goes into the ordinary ImageView or the zoomable long-image view.
 */
package com.telneria.commonHrm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @describe：使用Glide加载图片
 */

public class GlideEngine implements ImageEngine {

    /**
     * Private, so instances come only from createGlideEngine.
     */
    private GlideEngine() {
    }

    private static GlideEngine instance;

    /**
     * Double-checked locking: the first null test avoids taking the lock once the instance exists,
     * and the second stops two threads that both passed the first test from each creating an
     * engine.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // With cross-fade enabled, the previous drawable fades out while the new one fades in,
        // rather than the new one simply drawing over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   回调上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     * @param longImageView  加载长图承载控件
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The image is requested as a Bitmap so that setResource receives raw pixels whose
        // dimensions can be measured before choosing a view.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            // The result decides which of the two views is shown, and the other
                            // view is hidden with GONE so it takes no layout space.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // 长图使用SubsamplingScaleImageView加载
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // Long images get quick-scale, zoom and pan gestures, plus a 100
                                // ms double-tap zoom centred on the tap, so the user can scroll
                                // along the full length.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The decoded Bitmap is reused directly, with an initial state of
                                // scale 0, centre at the origin and no rotation.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
            OnImageCompleteCallback callback) {
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadFolderImage(Context context, String url, final ImageView imageView) {
        // Folder thumbnails use a Bitmap transition instead, because the request below is made as
        // a Bitmap.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        RequestOptions options = new RequestOptions();
        // Target size 180 by 180 multiplied by 0.5 gives a decode of about 90 by 90 pixels,
        // centre-cropped, which keeps folder icons cheap in memory.
        options.override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .transition(BitmapTransitionOptions.withCrossFade(factory))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded bitmap is wrapped so its corners are rounded with a radius of
                        // 8 pixels, then set on the view in place of the plain bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif图
     * @param context   上下文
     * @param url       gif 图的路径
     * @param imageView gif图承载控件
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Requesting as GIF keeps the animation frames instead of decoding only the first frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载方形图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build();

        RequestOptions options = new RequestOptions();
        // Grid cells decode at 200 by 200, centre-cropped, with no size multiplier, so they come
        // out larger than folder thumbnails.
        options.override(200, 200)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }
}
