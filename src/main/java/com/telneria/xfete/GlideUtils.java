package com.telneria.xfete;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {

    public static void loadImage(ImageView imageView, String url, int defaultResId, int errorResId) {
        if(null == imageView){
            return;
        }

        if(TextUtils.isEmpty(url)){
            url = "http://";
        }


        // The request is tied to the view's context. The placeholder shows while loading and
        // errorResId shows on failure, and a 300 ms cross-fade with crossFadeEnabled fades the
        // placeholder out as the image fades in.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(defaultResId)
                        .error(errorResId))
                .transition(
                        DrawableTransitionOptions.with(
                                new DrawableCrossFadeFactory
                                        .Builder(300)
                        .setCrossFadeEnabled(true)
                        .build()))
                .into(imageView);
    }

    public static void loadHeadImage(ImageView imageView, String url, int defaultResId, int errorResId) {
        if(null == imageView){
            return;
        }

        if(TextUtils.isEmpty(url)){
            url = "http://";
        }

        // CircleCrop clips the image to a circle; otherwise the request matches loadImage.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(defaultResId)
                        .error(errorResId)
                        .transform(new CircleCrop()))
                .transition(
                        DrawableTransitionOptions.with(
                                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .into(imageView);
    }

    public static void loadCornerImage(ImageView imageView, String url, int resId, int errorId, int radius, RoundedCornersTransformation.CornerType cornerType) {
        if(null == imageView){
            return;
        }
        // A margin of 0 rounds the image's own edges, and only the corners chosen by cornerType
        // are curved; for example, radius 12 with ALL curves all four.
        MultiTransformation multi = new MultiTransformation<>(
                new RoundedCornersTransformation(radius, 0, cornerType));
        String src = url;
        if(TextUtils.isEmpty(src)){
            src= "http://";
        }

        // DiskCacheStrategy.DATA stores the fetched source data on disk rather than the rounded
        // result, so loading the same URL with another radius reads the cached data. No transition
        // is set, so the image appears without fading.
        Glide.with(imageView.getContext())
                .load(src)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(errorId)
                        .transform(multi).diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(imageView);
    }

    public static void loadCornerImage(ImageView imageView, String url, int resId, int errorId, int radius) {
        if(null == imageView){
            return;
        }
        loadCornerImage(imageView, url, resId, errorId, radius, RoundedCornersTransformation.CornerType.ALL);
    }

    public static void loadCornerImage2(ImageView imageView, String url, int resId, int errorId) {
        if(null == imageView){
            return;
        }
        String src = url;
        if(TextUtils.isEmpty(src)){
            src= "http://";
        }
        // No transformation is applied here. The image is cached as source data and shown with the
        // same 300 ms cross-fade as loadImage.
        Glide.with(imageView.getContext())
                .load(src)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .transition(
                        DrawableTransitionOptions.with(
                                new DrawableCrossFadeFactory
                                        .Builder(300)
                        .setCrossFadeEnabled(true)
                        .build()))
                .into(imageView);
    }

    public static void loadCornerImage3(ImageView imageView, String url, int resId, int errorId, int radius, RoundedCornersTransformation.CornerType cornerType) {
        if(null == imageView){
            return;
        }

        // MultiTransformation applies its parts in order. CenterCrop first fills the target size,
        // then the corners are rounded on the cropped bitmap, so the curves sit on the visible
        // edges; with the order swapped, the crop would cut the rounded corners away.
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),new RoundedCornersTransformation(radius, 0, cornerType));

        String src = url;
        if(TextUtils.isEmpty(src)){
            src= "http://";
        }

        Glide.with(imageView.getContext())
                .load(src)
                .apply(new RequestOptions()
                        .placeholder(resId)
                        .error(errorId)
                        .transform(multi)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(imageView);
    }
}
