/*
 * Serves as the image loader for the PictureSelector picker by turning each ImageEngine call into
 * a Glide request that loads a URL into a given ImageView. One shared instance comes from
 * createGlideEngine. Plain loads fade in, folder covers are 90-pixel rounded thumbnails, and grid
 * cells are 200-pixel center-cropped thumbnails. The bitmap overload chooses between the normal
 * view and a zoomable long-image view by the image's proportions.
 */
package com.telneria.attendance.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.telneria.attendance.R;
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

public class GlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine; the private constructor leaves that method as the only
     * way to obtain an engine.
     */
    private static GlideEngine instance;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {

        // With cross-fade enabled, whatever the view showed before fades out while the new image
        // fades in, instead of the new image only fading in over it.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        // Glide.with(context) ties the request to that context's lifecycle, so it is paused or
        // cleared along with it.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);

    }

    // the served PictureSelector 2.x engine has no such method
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {

        // asBitmap delivers a decoded Bitmap, whose width and height are needed to tell a long
        // image from a normal one.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Glide also calls setResource with null when the load is cleared or
                        // fails; in that case both views keep their current visibility and
                        // content.
                        if (resource != null) {
                            // 处理长图
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one of the two views is visible afterwards, chosen by
                            // MediaUtils.isLongImg from the bitmap's width and height.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // Double-tap zoom animates over 100 ms, and the minimum scale is
                                // center-crop, so a narrow long image fills the view's width.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {

    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        // sizeMultiplier scales the target size, so 180 x 180 times 0.5 makes Glide decode and
        // crop to 90 x 90 pixels.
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
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, so corners look smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    // the served PictureSelector 2.x engine has no such method
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();

        RequestOptions options = new RequestOptions();
        // 200 x 200 with no multiplier, so grid cells get more than twice the pixel width of
        // folder covers.
        options.override(200, 200)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    private GlideEngine() {

    }


    /**
     * Returns the same engine on every call once created; the outer null check skips locking after
     * the first creation.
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

}
