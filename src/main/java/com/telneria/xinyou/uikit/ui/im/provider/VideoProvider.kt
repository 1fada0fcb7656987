/*
 * Binds a video row. The image view loads the local file when it exists, else the remote url, and
 * a tap on it opens the video screen with that same source.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A video message: its first frame; a tap plays it. */
class VideoProvider : BaseMsgProvider() {

    override val layoutId: Int
        get() = R.layout.xy_item_video

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = false
        val video = item.message.xyMessage as? XYFileMessage
        if (video != null) {
            val source = if (FileUtils.isFileExists(video.localUrl)) video.localUrl else video.url
            val frame = helper.getView<ImageView>(R.id.video_img)
            GlideUtils.with(frame).displayImage(source, frame)
            // The listener is set on every bind and replaces the one from the row's previous
            // message, so a tap plays the message now shown.
            frame.setOnClickListener {
                // A message with no msid passes 0.
                ImVideoActivity.go2ImVideoActivity(context, XYImVideoEntity(source, 0, item.message.msid ?: 0))
            }
        }
        super.convert(helper, item)
    }
}
