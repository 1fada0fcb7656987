package com.telneria.common.utils.floatwin

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.telneria.common.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

fun Activity.getTag(): String {
    // The hex identity hash keeps two instances of one Activity class apart, e.g. "MainActivity"
    // plus "1a2b3c".
    return this::class.java.simpleName + Integer.toHexString(this.hashCode())
}

/**
 * requireAll = false lets either attribute be bound alone; the missing one arrives as null.
 */
@BindingAdapter(value = ["floatUrl", "floatDrawable"], requireAll = false)
fun setFloatImage(imageView: ImageView, imageUrl: String?, drawable: Drawable?) {
    Glide.with(imageView.context)
        .run {
            // A non-empty URL wins over the drawable; with neither, the launcher icon is shown.
            // All three are circle-cropped.
            when {
                !TextUtils.isEmpty(imageUrl) -> load(imageUrl)
                drawable != null -> load(drawable)
                else -> load(R.mipmap.ic_launcher)
            }
        }
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(imageView)
}
