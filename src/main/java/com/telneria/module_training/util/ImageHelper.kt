/*
 * Wraps Glide loads of a url into an ImageView, each load with one transform: circle crop, center
 * crop with rounded corners, or fit center. Both corner variants go through corner, which turns dp
 * into pixels using the context's density.
 */
package com.telneria.module_training.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the training pictures: round avatars, banners and covers with rounded corners, and
 * pictures fitted whole.
 */
object ImageHelper {

    @JvmStatic
    fun displayRoundImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /** Corners of 8 dp. */
    @JvmStatic
    fun displayCornerImage(context: Context, url: String?, imageView: ImageView?) = imageView?.let { corner(context, url, it, 8f) }

    /** Corners of 4 dp. */
    @JvmStatic
    fun displayCornerImage2(context: Context, url: String?, imageView: ImageView) = corner(context, url, imageView, 4f)

    @JvmStatic
    fun displayFitImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions().fitCenter()).into(imageView)
    }

    private fun corner(context: Context, url: String?, imageView: ImageView, dp: Float) {
        // Worked example: 8 dp at density 2.75 gives 22 px. The floor of 1 keeps the radius above
        // zero even when a tiny dp value rounds down.
        val radius = (dp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        // CenterCrop runs first, so the corners are rounded on the cropped picture at the view's
        // edges.
        Glide.with(context).load(url).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius))).into(imageView)
    }
}
