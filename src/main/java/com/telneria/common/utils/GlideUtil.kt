/*
 * Extension functions that load images into an ImageView through Glide, using the default_avatar
 * drawable for placeholder and error unless the caller passes others. loadDynamicImage fixes the
 * view's width and resizes its height to follow the loaded bitmap's aspect ratio. The rounded and
 * circle loaders pair a center crop with a corner or circle transformation. The custom-corner and
 * circle loaders also attach a thumbnail request that shows a transformed default image while the
 * url loads, and loadTransform builds that request for the custom-corner loader.
 */
package com.telneria.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.telneria.common.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget

import com.orhanobut.logger.Logger

import java.security.MessageDigest

fun ImageView.loadDynamicImage(imageViewWidth: Int, url: String) {
    Glide.with(context).asBitmap().load(url)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
        )
        .into(object : ImageViewTarget<Bitmap>(this){

            // Writes the width and height into the view's existing layout params and assigns them
            // back so the view is laid out again; while loading and on failure the default height
            // is imageViewWidth + 20, e.g. 320 for a width of 300.
            fun setImageViewParams(height: Int = imageViewWidth + 20) {
                val params = this@loadDynamicImage.layoutParams
                params.width = imageViewWidth
                params.height = height
                this@loadDynamicImage.layoutParams = params
                Logger.d("params.width:::${params.width}   params.height:::${params.height}")
            }

            // Sizes the view before any bitmap exists, so the placeholder shows at the default
            // height.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                Logger.d("占位图placeholder:::$placeholder")
                Logger.d("imageView的宽高--->>>width:::${this@loadDynamicImage}.width   height:::${this@loadDynamicImage}.height")
                setImageViewParams()
            }

            // On failure the view stays at the default size and shows the error drawable.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                Logger.d("错误图errorDrawable:::$errorDrawable")
                setImageViewParams()
            }

            // The bitmap is set on the view here; a null resource leaves the view and its size as
            // they were.
            override fun setResource(resource: Bitmap?) {
                Logger.d("resource:::$resource")
                resource?.let {
                    this@loadDynamicImage.setImageBitmap(it)
                    val bitmapWidth = it.width
                    val bitmapHeight = it.height
                    Logger.d("原图的宽高--->>>width:::$bitmapWidth   height:::$bitmapHeight")

                    Logger.d("imageViewWidth:::${imageViewWidth}")
                    // Both factors are 0.2, so scale reduces to imageViewWidth / bitmapWidth; e.g.
                    // a 600x400 bitmap in a 300-wide view gives 60 / 120 = 0.5 and a height of
                    // 200, keeping the aspect ratio.
                    val sx = (imageViewWidth * 0.2).toFloat()
                    val sy = (bitmapWidth * 0.2).toFloat()
                    val scale = sx / sy
                    Logger.d("sy:::$scale")
                    val imageViewHeight = (bitmapHeight * scale).toInt()
                    Logger.d("imageViewHeight:::$imageViewHeight")
                    setImageViewParams(imageViewHeight)
                }
            }
        })
}

// 带圆角和默认始终途中间区域的方法
fun ImageView.loadRoundedCornerCenterCrop(url: String?, placeholder: Drawable?, error: Drawable?, roundingRadius: Int) {
    //自己拓展的图片加载裁剪方式 中心区域裁剪+圆角
    val roundedCornersTransformation = object : BitmapTransformation() {
        // Crops from the center to the requested size first, then rounds the corners of the
        // cropped bitmap so the rounding matches the final bounds; a radius of zero or less is
        // raised to 1.
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val cropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            val transform = TransformationUtils.roundedCorners(
                pool, cropBitmap, if (roundingRadius <= 0) 1 else roundingRadius
            )
            return  transform
        }

        // The radius is part of the cache key, so different radii are stored as separate
        // disk-cache entries.
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("com.telneria.common.utils.loadRoundedCornerCenterCrop$roundingRadius".toByteArray())
        }
    }
    when {
        // A null or empty url is loaded with none of the options set in the other branch: no
        // placeholder, error drawable or transformation from this function.
        TextUtils.isEmpty(url) -> {
            Glide.with(context)
                .load(url)
                .into(this)
        }
        else -> {
            Glide.with(context)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(placeholder ?: ContextCompat.getDrawable(context,  R.drawable.default_avatar))
                        .error(error ?: ContextCompat.getDrawable(context,  R.drawable.default_avatar))
                        .centerCrop()
                        .transform(roundedCornersTransformation))
                .into(this)
        }
    }
}

// load转换
// 带了位占位图转换的时候
fun ImageView.loadCustomRoundedCornerCenterCrop(url: String?, placeholder: Drawable?, error: Drawable?,
                                                topLeft: Float,
                                                topRight: Float,
                                                bottomRight: Float,
                                                bottomLeft: Float) {
    // Passes the four corner values to CustomRoundedTransform after a center crop, while the
    // thumbnail from loadTransform shows the default avatar with the same corner values until the
    // full image arrives.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .placeholder(
                    placeholder ?: ContextCompat.getDrawable(
                        context,
                        R.drawable.default_avatar
                    )
                )
                .error(error ?: ContextCompat.getDrawable(context, R.drawable.default_avatar))
                .centerCrop()
                .transform(CustomRoundedTransform(topLeft, topRight, bottomRight, bottomLeft))
        )
        .thumbnail(loadTransform(context,
            R.drawable.default_avatar,
            topLeft,
            topRight,
            bottomRight,
            bottomLeft))
        .thumbnail(loadTransform(context,
            R.drawable. default_avatar,
            topLeft,
            topRight,
            bottomRight,
            bottomLeft))
        .into(this)
}


// 圆弧  未使用glide内部transform
fun loadTransform(
    context: Context,
    placeholderId: Int,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
): RequestBuilder<Drawable> {
    // Builds a request for a drawable resource without starting it, using the same center crop and
    // corner transformation; callers pass it to thumbnail() so the interim image has the same
    // shape as the final one.
    return Glide.with(context)
        .load(placeholderId)
        .apply(
            RequestOptions().centerCrop()
                .transform(CustomRoundedTransform(topLeft, topRight, bottomRight, bottomLeft))
        )
}

fun ImageView.loadCircleCrop(url: String?, placeholder: Drawable?, error: Drawable?) {
    val options =  RequestOptions.circleCropTransform()
        .error(error ?: context.getDrawable(R.drawable.default_avatar))
        .placeholder(placeholder ?: context.getDrawable(R.drawable.default_avatar))

    // The thumbnail loads the error drawable, or the default avatar, circle-cropped, and is shown
    // while the url request is pending.
    val thumbnailOptions = Glide.with(context)
        .load(error ?: context.getDrawable(R.drawable.default_avatar))
        .apply(RequestOptions().circleCrop())

    Glide.with(this)
        .load(url)
        .apply(options)
        .thumbnail(thumbnailOptions)
        .into(this);
}
