/*
 * Loads images with Glide into ImageViews, using a preset crop or rounding transform and a
 * drawable shown as both placeholder and error image. Each method builds one request from three
 * parts: the source, a RequestOptions carrying the transform and drawables, and a target that is
 * usually the ImageView itself. Most methods pass the URL through getRealUrl first, so a null URL
 * reaches Glide as an empty string. The rounded-corner variants convert their radius from dp to
 * pixels with DensityUtil.dp2px before building CornerTransform.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telneria.core.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageHelper {

    /**
     * The string goes to Glide unchanged, without getRealUrl, and the result is center-cropped
     * with the rectangular default holder.
     */
    public static void displayLocalImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(imgUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.recruit_shape_default_holder)
                        .error(R.drawable.recruit_shape_default_holder))
                .into(imageView);
    }

    /**
     * Only the placeholder and error drawable are round. The loaded image itself is
     * center-cropped, not rounded.
     */
    public static void displayLocalRoundImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(imgUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.recruit_shape_default_round_holder)
                        .error(R.drawable.recruit_shape_default_round_holder))
                .into(imageView);
    }

    /**
     * Center-cropped like displayLocalImage, but the URL passes through getRealUrl and the
     * personal round mipmap is the fallback.
     */
    public static void displayImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.ic_personal_default_round)
                        .error(R.mipmap.ic_personal_default_round))
                .into(imageView);
    }

    /**
     * fitCenter scales the whole image inside the view instead of cropping it, so empty bands can
     * remain on two sides.
     */
    public static void displayFitImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.fitCenterTransform()
                        .placeholder(R.drawable.recruit_shape_default_holder)
                        .error(R.drawable.recruit_shape_default_holder))
                .into(imageView);
    }

    /**
     * Circular shape comes from GlideCircleTransform, and default_circle_head serves as
     * placeholder and error.
     */
    public static void displayRoundImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(new RequestOptions().transform(new GlideCircleTransform(context))
                        .placeholder(R.mipmap.default_circle_head)
                        .error(R.mipmap.default_circle_head))
                .into(imageView);
    }

    /**
     * Uses Glide's own circleCrop, with a fallback resource the caller picks. dontAnimate shows
     * the result without a cross-fade.
     */
    public static void displayRoundImage(Context context, String imgUrl, ImageView imageView, int resId) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(resId)
                        .error(resId)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * MultiTransformation applies CenterCrop first and then 6dp corners, so the corners are cut on
     * the cropped bitmap that is actually shown.
     */
    public static void displayCornerImage(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new CornerTransform(context, DensityUtil.dp2px(6))))
                        .placeholder(R.drawable.recruit_shape_radius_holder)
                        .error(R.drawable.recruit_shape_radius_holder)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * No CenterCrop runs before the corners here, and r is given in dp.
     */
    public static void displayCornerImage(Context context, String imgUrl, ImageView imageView, float r) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.bitmapTransform(new CornerTransform(context, DensityUtil.dp2px(r)))
                        .placeholder(R.mipmap.ic_personal_default_round)
                        .error(R.mipmap.ic_personal_default_round)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * Loads into a SimpleTarget instead of the view, and onResourceReady sets the drawable by
     * hand. Because the target is not the view, Glide does not size the request from the
     * ImageView. The placeholder and error drawables are passed to the target's callbacks rather
     * than set on the view.
     */
    public static void displayCornerImage2(Context context, String imgUrl, final ImageView imageView, float r) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.bitmapTransform(new CornerTransform(context, DensityUtil.dp2px(r)))
                        .placeholder(R.drawable.recruit_shape_radius_holder)
                        .error(R.drawable.recruit_shape_radius_holder)
                        .dontAnimate())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The base implementation is called and does not touch imageView, so a
                        // failed load leaves whatever the view showed before.
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * r goes to GlideRoundTransform as given, without the dp2px conversion the CornerTransform
     * methods apply.
     */
    public static void displayCornerImageForApply(Context context, String imgUrl, ImageView imageView, float r) {
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(new RequestOptions().centerCrop()
                        .transform(new GlideRoundTransform(context, r))
                        .placeholder(R.mipmap.ic_personal_default_round)
                        .error(R.mipmap.ic_personal_default_round)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * Loads a drawable resource id instead of a URL, so getRealUrl is not involved.
     */
    public static void displayCornerImageLocal(Context context, int resId, ImageView imageView, float r) {
        Glide.with(context).load(resId)
                .apply(RequestOptions.bitmapTransform(new CornerTransform(context, DensityUtil.dp2px(r)))
                        .placeholder(R.drawable.recruit_shape_radius_holder)
                        .error(R.drawable.recruit_shape_radius_holder))
                .into(imageView);
    }

    public static void displayTopCornerImage(Context context, String imgUrl, final ImageView imageView) {
        CornerTransform transform = new CornerTransform(context, DensityUtil.dp2px(6));
        // The four flags choose which corners CornerTransform leaves square. This call sets only
        // the last two.
        transform.setExceptCorner(false, false, true, true);
        Glide.with(context).load(getRealUrl(imgUrl))
                .apply(RequestOptions.bitmapTransform(transform)
                        .placeholder(R.drawable.recruit_shape_radius_holder)
                        .error(R.drawable.recruit_shape_radius_holder))
                .into(imageView);
    }

    /**
     * Null and empty input both become "", and any other string is returned unchanged, with
     * nothing added to it.
     */
    public static String getRealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }
}
