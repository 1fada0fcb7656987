/*
 * Glide target that passes a loaded Bitmap to an HtmlImageLoader.Callback through onLoadComplete.
 * Only onResourceReady is overridden, so only a successful load reaches the callback.
 */
package com.telneria.module_training.maue.ui.adapter

import android.graphics.Bitmap

import com.telneria.module_training.util.cusview.htmltext.HtmlImageLoader
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ExamLiveDetailsLoadImageTarget(cookebook_step_content_id: HtmlImageLoader.Callback) :
    SimpleTarget<Bitmap>() {
    private var callback=cookebook_step_content_id
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onLoadComplete(resource)
    }
}
