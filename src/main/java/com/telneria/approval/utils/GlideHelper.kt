/*
 * Loads an image URL into an ImageView with Glide, using caller-supplied placeholder and error
 * drawable resources. The three loaders differ only in shape: center crop, circle crop, or rounded
 * corners. The nullable context and imageView are force-unwrapped with !!, so a null for either
 * throws NullPointerException before Glide is reached.
 */
package com.telneria.approval.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideHelper {
    fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        error: Int,
        placeholder: Int
    ){
        val options = RequestOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
        Glide.with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }

    fun loadCircleImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        error: Int,
        placeholder: Int
    ){
        val options = RequestOptions()
            .circleCrop()
            .placeholder(placeholder)
            .error(error)
        Glide.with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }

    fun loadRoundImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        error: Int,
        placeholder: Int
    ){
        // bitmapTransform builds options holding only RoundedCorners, so unlike loadImage no
        // center crop is applied; Glide reads the radius of 20 in pixels.
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
            .placeholder(placeholder)
            .error(error)
        Glide.with(context!!)
            .load(url)
            .apply(options)
            .into(imageView!!)
    }
}
