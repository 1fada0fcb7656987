/*
 * Data-binding adapters for the contact screens. One adapter swaps the select indicator icon by a
 * boolean. The others send a head image URL through loadHead with their own fallback drawable.
 * loadHead shows that fallback straight away for a null or empty URL, and otherwise hands the URL
 * to Glide with a center-crop followed by a rounded-corner transform. The fallback is also set as
 * Glide's error image, so a failed load ends on the same picture as a missing URL.
 */
package com.telneria.module_contact.util

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.telneria.module_contact.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import java.security.MessageDigest

@BindingAdapter(value = ["setSelectIcon"])
fun setSelectIcon(imageView: ImageView, isSelect: Boolean) {
    // A false value shows the unselected icon rather than clearing the image, so the view is never
    // left blank.
    imageView.setImageResource(if (isSelect) R.mipmap.contact_item_select_yes else R.mipmap.contact_item_select_no)
}

@BindingAdapter(value = ["loadCompanyHead"])
fun loadCompanyHead(imageView: ImageView, loadHeadUrl: String?) {
    // Company and employee heads differ only in their fallback drawable.
    loadHead(imageView, loadHeadUrl, R.mipmap.demo_company_head)
}

@BindingAdapter(value = ["loadEmployeeHead"])
fun loadEmployeeHead(imageView: ImageView, loadHeadUrl: String?) {
    loadHead(imageView, loadHeadUrl, R.mipmap.demo_employee_head)
}

/**
 * 图片加载作为头像
 * 地址为空时直接显示 error 图，否则加载居中裁剪的圆角图片
 */
fun loadHead(imageView: ImageView, loadHeadUrl: String?, error: Int) {
    // TextUtils.isEmpty treats both null and "" as empty, so neither reaches Glide.
    if (TextUtils.isEmpty(loadHeadUrl)) {
        imageView.setImageResource(error)
    } else {
        // The radius of 20 is in pixels, as TransformationUtils.roundedCorners expects, so the
        // visual rounding varies with screen density.
        loadRoundedCornerCenterCrop(imageView, loadHeadUrl, error, 20)
    }
}

fun loadRoundedCornerCenterCrop(v: ImageView, url: String?, @DrawableRes error: Int, roundingRadius: Int) {
    val options = RequestOptions()
    // A resource id of 0 means no drawable, so the error image is only set for a positive id.
    if (error > 0) {
        options.error(error)
    }
    options
        .transform(object : BitmapTransformation() {
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                // Cropping runs first, to the target outWidth by outHeight, so the corners are
                // rounded on the final bitmap edges rather than on the uncropped source.
                return TransformationUtils.roundedCorners(
                    pool,
                    TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight),
                    roundingRadius
                )
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL)

    // Glide.with(context) ties the request to that context's lifecycle, and into(v) sizes the load
    // to the view.
    Glide.with(v.context)
        .load(url)
        .apply(options)
        .into(v)
}
