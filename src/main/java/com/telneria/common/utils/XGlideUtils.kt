/*
 * Loads images into ImageViews through the app's Glide entry point. Every method first returns
 * silently when the context or the view is null. It then builds one request whose placeholder and
 * error image are the same resource. The two load overloads take a URL or a resource id and add
 * dontAnimate unless the source counts as a GIF. The two loadRound overloads always center-crop
 * and round the corners by a radius given in dp.
 */
package com.telneria.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.telneria.common.GlideApp
import com.telneria.common.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object XGlideUtils {
    fun load(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        placeholderRes: Int = R.drawable.default_avatar
    ) {
        if (context == null || imageView == null) return;

        // A URL counts as a GIF only by its exact lowercase suffix: "a.gif" keeps animation, while
        // "a.GIF" or "a.gif?x=1" takes the dontAnimate branch. A null or blank url also lands
        // there, and Glide is handed null as the model.
        if (!url.isNullOrBlank() && url.endsWith(".gif")) {
            GlideApp.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
        } else {
            GlideApp.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .dontAnimate()
                .into(imageView);
        }
    }

    /**
     * A resource id has no file suffix to inspect, so the GIF branch is chosen by the caller's
     * isGif flag instead.
     */
    fun load(
        context: Context?,
        imageView: ImageView?,
        imageRes: Int = 0,
        isGif: Boolean = false,
        placeholderRes: Int = R.drawable.default_avatar
    ) {
        if (context == null || imageView == null) return;

        if (isGif) {
            GlideApp.with(context)
                .load(imageRes)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
        } else {
            GlideApp.with(context)
                .load(imageRes)
                .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .dontAnimate()
                .into(imageView);
        }
    }

    /**
     * The order inside transforms matters: the image is center-cropped to the view first, and the
     * corners are then rounded on the cropped result. A null radius becomes 0 dp. A radius of 8f
     * becomes ConvertUtils.dp2px(8f) pixels, which is 24 px on a screen with density 3.0.
     */
    fun loadRound(
        context: Context?,
        imageView: ImageView?,
        drawable: Drawable?,
        radius: Float?,
        placeholder: Int = 0
    ) {
        if (context == null || imageView == null) return;

        GlideApp.with(context)
            .load(drawable)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(ConvertUtils.dp2px(radius ?: 0f))
                )
                    .placeholder(placeholder)
                    .error(placeholder)
            )
            .dontAnimate()
            .into(imageView);
    }

    /**
     * Uses the same crop-then-round chain as the Drawable overload, with a URL as the model.
     */
    fun loadRound(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        radius: Float?,
        placeholder: Int = 0
    ) {
        if (context == null || imageView == null) return;

        GlideApp.with(context)
            .load(url)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(ConvertUtils.dp2px(radius ?: 0f))
                )
                    .placeholder(placeholder)
                    .error(placeholder)
            )
            .dontAnimate()
            .into(imageView);
    }
}
