package com.telneria.module_home.ui.home.view

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The recommend feed's pull-to-refresh header: the classic header whose progress image is the
 * feed's loading animation (an animated image, played through Glide).
 */
class LoadingRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs) {

    fun setLoadingImage(context: Context, resId: Int) {
        Glide.with(context).load(resId).into(mProgressView)
    }
}
