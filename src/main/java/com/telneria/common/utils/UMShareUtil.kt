/*
 * Builds Umeng share content and starts a share to one platform, with every result reported
 * through the shared shareListener. A non-empty webUrl yields either a mini-program card or a web
 * link card, each with an optional thumbnail from picUrl. An empty webUrl with a picUrl shares the
 * image alone, and if both are empty nothing happens.
 */
package com.telneria.common.utils

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

class UMShareUtil private constructor() {
    private object HOLDER{
        val umShare: UMShareUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            UMShareUtil()
        }
    }

    companion object{
        val instance: UMShareUtil
            get() = HOLDER.umShare
    }

    /**
     * miniPath and miniName are used only when isMiniWeChat is true, as the mini-program page path
     * and userName.
     */
    fun share(title: String?, description: String?, picUrl: String, webUrl: String, context: Activity, mediaType: SHARE_MEDIA, isMiniWeChat: Boolean, miniPath: String? = "", miniName: String? = "") {
        // webUrl takes precedence, so a picUrl is shared as a bare image only when webUrl is
        // empty.
        if(webUrl.isNotEmpty()) {
            if (isMiniWeChat) {
                val umMin = UMMin(webUrl)
                if (picUrl.isNotEmpty()) {
                    val umImage = UMImage(context, picUrl)
                    umImage.compressStyle = UMImage.CompressStyle.SCALE
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
                    umMin.thumb = umImage
                }
                umMin.title = title
                umMin.setDescription(description)
                umMin.path = miniPath
                umMin.userName = miniName
                // share() sends straight to mediaType without opening the share board.
                ShareAction(context).withMedia(umMin).setPlatform(mediaType)
                    .setCallback(shareListener).share()
            } else {
                val umWeb = UMWeb(webUrl)
                umWeb.title = title
                umWeb.setDescription(description)
                if (picUrl.isNotEmpty()) {
                    val umImage = UMImage(context, picUrl)
                    umImage.compressStyle = UMImage.CompressStyle.SCALE
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
                    umWeb.thumb = umImage
                }
                // The display list holds just mediaType, so any board shown offers only that
                // platform.
                ShareAction(context).withMedia(umWeb).setDisplayList(mediaType).setPlatform(mediaType)
                    .setCallback(shareListener).share()
            }
        }else if(picUrl.isNotEmpty()){
            val image = UMImage(context, picUrl)
            image.compressStyle = UMImage.CompressStyle.SCALE
            image.compressStyle = UMImage.CompressStyle.QUALITY
            image.compressFormat = Bitmap.CompressFormat.PNG //压缩格式设置
            // Image-only sharing calls open(), which presents the share panel instead of sharing
            // directly.
            ShareAction(context)
                .setPlatform(mediaType)
                .setDisplayList(mediaType)
                .setCallback(shareListener)
                .withMedia(image)
                .open()
        }
    }
}
