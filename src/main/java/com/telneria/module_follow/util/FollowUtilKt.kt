/*
 * Supplies a data binding adapter that loads a circle-cropped image from the followUrl attribute
 * into an ImageView.
 */
@file:JvmName("FollowUtilKt")

package com.telneria.module_follow.util

import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.telneria.module_follow.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("followUrl")
fun setFollowImage(imageView: ImageView, url: String?) {
    Glide.with(imageView.context)
        .let {
            // A null or empty url loads the bundled demo_head image, so the view still shows a
            // placeholder.
            if (!TextUtils.isEmpty(url)) {
                it.load(url)
            } else {
                it.load(R.mipmap.demo_head)
            }
        }
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(imageView)
}
