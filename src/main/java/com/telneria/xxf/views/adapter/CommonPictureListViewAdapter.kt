/*
 * The caller chooses the layout, which must contain an ImageView with the id iv_image.
 */
package com.telneria.xxf.views.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.views.entry.CommonPictureListViewItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/** The cells of a picture grid: each loads its picture into iv_image. */
class CommonPictureListViewAdapter(layoutId: Int) :
    BaseQuickAdapter<CommonPictureListViewItem, MultiBaseViewHolder>(layoutId) {
    override fun convert(holder: MultiBaseViewHolder, item: CommonPictureListViewItem) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // centerCrop fills the cell and cuts off what overflows; nothing in the cell is registered
        // for clicks.
        Glide.with(imageView.context).load(item.imagePath).centerCrop().into(imageView)
    }
}
