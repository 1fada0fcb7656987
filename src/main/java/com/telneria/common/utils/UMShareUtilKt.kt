/*
 * Defines one shared Umeng share listener that reports success, failure with the error message, or
 * cancellation as a long toast, and ignores the start event.
 */
@file:JvmName("UMShareUtilKt")

package com.telneria.common.utils

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

val shareListener: UMShareListener = object : UMShareListener {
    override fun onStart(share_media: SHARE_MEDIA?) {}
    override fun onResult(share_media: SHARE_MEDIA?) {
        ToastUtils.longToast("成功了")
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
        ToastUtils.longToast("失败" + throwable?.message)
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        ToastUtils.longToast("分享取消")
    }
}
