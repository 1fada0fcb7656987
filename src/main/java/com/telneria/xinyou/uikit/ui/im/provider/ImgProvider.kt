/*
 * Binds an image row by loading one picture into the row's image view. The picture comes from the
 * device when the local file exists and from the remote url otherwise.
 */
package com.telneria.xinyou.uikit.ui.im.provider

import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.telneria.xinyou.uikit.R
import com.telneria.xinyoulib.chat.bean.XYFileMessage
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** An image message: the local copy when there is one, else the server's. */
class ImgProvider : BaseMsgProvider() {

    override val layoutId: Int
        get() = R.layout.xy_item_img

    override fun convert(helper: BaseViewHolder, item: XYIMMessage) {
        showDefaultChatContainerBg = false
        val image = item.message.xyMessage as? XYFileMessage
        // A payload that is not a file message loads nothing, but the base binding still runs.
        if (image != null) {
            // A local copy that has been deleted falls back to the url.
            val source = if (FileUtils.isFileExists(image.localUrl)) image.localUrl else image.url
            val pic = helper.getView<ImageView>(R.id.ic_pic)
            GlideUtils.with(pic).displayImage(source, pic)
        }
        super.convert(helper, item)
    }
}
