/*
 * Binds each LocalMedia to a row, loading its path as a bitmap into iv_image and registering
 * iv_delete with the holder's child-click handling.
 */
package com.telneria.xxf.views.adapter

import android.widget.ImageView
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia

class ReplyBottomEditTextViewImageAdapter(layoutId: Int) :
    BaseQuickAdapter<LocalMedia, MultiBaseViewHolder>(layoutId) {
    override fun convert(holder: MultiBaseViewHolder, item: LocalMedia) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        val options = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(UIUtils.dp2px(4.toFloat()))))
        // Glide.with ties the load to the view's context, and loading into a recycled ImageView
        // replaces any earlier request for it.
        Glide.with(imageView.context).asBitmap().load(item.path).apply(options).into(imageView)
        holder.addOnClickListener(R.id.iv_delete)
    }
}
