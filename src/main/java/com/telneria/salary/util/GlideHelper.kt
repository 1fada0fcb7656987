/*
 * Loads an image from a URL into an ImageView with Glide, using one of three shapes: center crop,
 * circle crop or rounded corners. Each method builds RequestOptions with the given placeholder and
 * error drawables, then starts a load tied to the context's lifecycle.
 */
package com.telneria.salary.util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideHelper {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?,@DrawableRes error: Int,@DrawableRes placeholder: Int) {
        val options= RequestOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
        // The !! on context and imageView throws NullPointerException when either is null, so both
        // must be non-null; only url may be null.
        Glide
            .with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }

    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?,@DrawableRes error: Int,@DrawableRes placeholder: Int) {
        val options= RequestOptions()
            .circleCrop()
            .placeholder(placeholder)
            .error(error)
        Glide
            .with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }

    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?,@DrawableRes error: Int,@DrawableRes placeholder: Int) {
        // Unlike the other two methods, this adds no center crop; the 20-pixel corner radius is
        // the only transform.
        val options= RequestOptions.bitmapTransform(
            RoundedCorners(20)).placeholder(placeholder).error(error)
        Glide
            .with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }
}
