/*
 * Shared Glide facade for putting images into ImageViews, notifications and callbacks. The
 * placeholder and error resources set on the single instance feed `defaultOptions`, which most
 * load paths start from before adding their own size, crop, corner, circle or blur options.
 * ImageView loads end in the four-argument `displayImageForView`, which adds a cross-fade and
 * sizes the decode from fixed layout params. Notification and listener-only loads go through
 * `loadInto`, which adds `fitCenter`. `loadBitmap` and the blur path call Glide directly.
 */
package com.obrenex.slbase.imageloader;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.PixUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @description 图片加载管理类
 */
public class ImageLoaderManager {
    /**
     * Both are 0 until the setters run. They are read each time `defaultOptions` builds options,
     * so a change only affects later loads.
     */
    public int placeholderRes;
    public int errorIcon;

    /**
     * Created when the class loads; `getInstance` returns this field.
     */
    public static ImageLoaderManager instance = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return instance;
    }

    public ImageLoaderManager setErrorIcon(int errorIcon) {
        this.errorIcon = errorIcon;
        return this;
    }

    public ImageLoaderManager setPlaceholder(int placeholder) {
        this.placeholderRes = placeholder;
        return this;
    }

    /**
     * A new `RequestOptions` is built on each call, so callers can chain placeholder, override or
     * transforms without touching other loads. RESOURCE caches the decoded, transformed result on
     * disk rather than the source data.
     */
    private RequestOptions defaultOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderRes)
                .error(errorIcon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH);
        return requestOptions;
    }

    /**
     * 直接加载
     */
    public void displayImageForView(ImageView view, Object url) {
        displayImageForView(view, url, defaultOptions(), null);
    }

    /**
     * 加载监听
     */
    public void displayImageForDrawable(ImageView view, Object url, final DrawableLoadListener loadListener) {

        // This target never sets the drawable on the view; it only forwards it to the listener,
        // which has to apply it itself. Failure and clear are no-ops, so the listener hears
        // nothing when a load fails.
        loadInto(view.getContext(), new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (loadListener != null) {
                    loadListener.onSuccess(resource);
                }
            }
        }, url);
    }

    /**
     * 加载监听
     */
    public void loadBitmap(String url, final BitmapLoadListener loadListener) {
        // A null or empty url reports `onError` at once, and no Glide request is made.
        if (TextUtils.isEmpty(url)) {
            if (loadListener != null) {
                loadListener.onError();
            }
            return;
        }
        // The application context keeps this load free of any Activity lifecycle. A `SimpleTarget`
        // built with no size asks for the original image size.
        Glide.with(AppGlobals.getApplication())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transi) {
                        if (loadListener != null) {
                            loadListener.onSuccess(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (loadListener != null) {
                            loadListener.onError();
                        }
                    }
                });
    }

    /**
     * 方形图片加载
     */
    public void displayImageForView(ImageView view, Object url, int placeholder, int errorIcon) {
        // The given placeholder and error resources override the instance-wide ones for this call
        // only.
        displayImageForView(view, url, defaultOptions().placeholder(placeholder).error(errorIcon), null);
    }

    /**
     * 加载gif
     *
     * @param resId
     * @param width
     * @param height
     */
    public void displayImageForGif(ImageView view, @DrawableRes int resId, int width, int height) {
        // Placeholder and error are cleared to 0, so the GIF shows nothing while loading or on
        // failure. The boxed resId is never null, so the null-url branch below is skipped.
        RequestOptions options = defaultOptions().override(width, height).placeholder(0).error(0);
        displayImageForView(view, resId, options, null);
    }

    /**
     * 指定图片大小
     *
     * @param view    imageview
     * @param url     图片url,本地路径
     * @param options 加载配置
     */
    @SuppressLint("CheckResult")
    public void displayImageForView(ImageView view, Object url, RequestOptions options, final LoadListener loadListener) {
        // The early return only happens when the url is null and a placeholder is set. A null url
        // with placeholder 0 still goes on to Glide.
        if (url == null && options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
            if (loadListener != null) {
                loadListener.onError();
            }
            return;
        }
        // Only fixed pixel sizes trigger the override. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // fail the `> 0` test. For example, params of 200x100 decode at 200x100.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        RequestBuilder<Drawable> builder = Glide.with(view.getContext()).load(url)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()));
        if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
            options = options.override(layoutParams.width, layoutParams.height);
        }
        builder = builder.apply(options);
        if (loadListener != null) {
            // Both callbacks return false, so Glide still puts the image or error drawable on the
            // view after notifying the listener.
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadListener.onError();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadListener.onSuccess();
                    return false;
                }
            });
        }
        builder.into(view);
    }

    /**
     * 图片模糊效果
     *
     * @param view
     * @param url
     * @param w    模糊度
     */
    public void displayBlurImageForView(ImageView view, Object url, int w) {
        // The blurred result is set as the view background, not its image, so an existing src
        // image stays drawn on top. `dontAnimate` turns off the fade.
        Glide.with(view)
                .load(url)
                .apply(defaultOptions()
                        .transform(new BlurTransformation(w))
                        .dontAnimate())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    /**
     * 设置圆角
     *
     * @param view
     * @param url
     */
    public void displayImageForCorner(ImageView view, Object url, int dp) {
        // Rounds all four corners.
        displayImageForCorner(view, url, dp, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * 圆角加载
     *
     * @param view
     * @param url     链接
     * @param dp      圆角尺寸
     * @param ctCrner 圆角方向
     */
    public void displayImageForCorner(ImageView view, Object url, int dp, RoundedCornersTransformation.CornerType ctCrner) {
        // CenterCrop runs before rounding, so the corners are cut on the cropped bounds. The
        // radius is used as given, in pixels; `setImageUrl` converts dp with `dp2px` before
        // calling. The margin is 0.
        RequestOptions options = defaultOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(dp, 0, ctCrner));
        displayImageForView(view, url, options, null);
    }

    /**
     * 圆角加载
     *
     * @param view
     * @param url
     * @param placeholder
     * @param eroderId
     * @param dp
     * @param cornerType
     */
    public void displayImageForCorner(ImageView view, Object url, int placeholder, int eroderId, int dp, RoundedCornersTransformation.CornerType cornerType) {
        RequestOptions options = defaultOptions().placeholder(placeholder).error(eroderId).transforms(new CenterCrop(), new RoundedCornersTransformation(dp, 0, cornerType));
        displayImageForView(view, url, options, null);
    }

    /**
     * 圆形图片加载
     *
     * @param view
     * @param url
     */
    public void displayImageForCircle(ImageView view, Object url) {
        // `circleCrop` is added on top of the default placeholder and error.
        RequestOptions options = defaultOptions().circleCrop();
        displayImageForView(view, url, options, null);
    }

    /**
     * 只加载网络图片，非网络地址直接忽略
     *
     * @param view 载体
     * @param url  图片url
     */
    public static void setImageUrl(ImageView view, String url, boolean isCircle, boolean isBlur, int corner) {
        // Only http and https URLs load; anything else returns silently and leaves the view as it
        // was. isCircle takes priority. Otherwise, a corner above 0 either blurs with `corner` as
        // the radius or rounds with `dp2px(corner)` pixels, and a corner of 0 or less loads
        // plainly. For example, corner 8 with isBlur false gives rounded corners of `dp2px(8)`.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        if (isCircle) {
            ImageLoaderManager.getInstance().displayImageForCircle(view, url);
        } else {
            if (corner > 0) {
                if (isBlur)
                    ImageLoaderManager.getInstance().displayBlurImageForView(view, url, corner);
                else
                    ImageLoaderManager.getInstance().displayImageForCorner(view, url, PixUtils.dp2px(corner));
            } else
                ImageLoaderManager.getInstance().displayImageForView(view, url);
        }
    }

    /**
     * 通知栏
     *
     * @param context           上下文
     * @param view              再通知栏中的view
     * @param viewId            view对应的id
     * @param notification      通知
     * @param notificationId    通知id
     * @param url               url地址
     */
    public void displayImageForNotification(Context context, RemoteViews view, int viewId, Notification notification, int notificationId, String url) {
        // The `NotificationTarget` puts the loaded image into `viewId` of the RemoteViews and
        // re-posts the notification under `notificationId`.
        NotificationTarget notificationTarget = createNotificationTarget(context, viewId, view, notification, notificationId);
        loadInto(context, notificationTarget, url);
    }

    private NotificationTarget createNotificationTarget(Context context, int viewId, RemoteViews view, Notification notification, int notificationId) {
        return new NotificationTarget(context, viewId, view, notification, notificationId);
    }

    @SuppressLint("CheckResult")
    private void loadInto(Context context, Target target, Object url) {
        // Uses default options and no listener.
        loadIntoWithOptions(context, target, url, defaultOptions(), null);
    }

    @SuppressLint("CheckResult")
    private void loadIntoWithOptions(Context context, Target target, Object url, RequestOptions options, final LoadListener loadListener) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .apply(options.fitCenter());
        if (loadListener != null) {
            requestBuilder = requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    loadListener.onError();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loadListener.onSuccess();
                    return false;
                }
            });
        }
        requestBuilder.into(target);
    }

}
