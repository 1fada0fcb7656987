/*
 * Feeds a grid of schedule attachments that mixes one kind of cell for the upload button with
 * another for picked images, choosing the layout from each item's view type. Images from the
 * picker are drawn from their compressed path when compression ran, otherwise from the original
 * path. The button and the delete icon are registered as child clicks, so the hosting screen
 * reacts to them. Uploaded image URLs are passed on to the optional field item given at
 * construction.
 */
package com.telneria.xxf.mainTab.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleUploadImageItem
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia

class ScheduleUploadAdapter(
    var mContentTextView: TextView? = null,
    var mBizcardfieldItem: BizCardFieldItem? = null,
) :
    BaseMultiItemQuickAdapter<ScheduleUploadImageItem, MultiBaseViewHolder>(null) {

    /**
     * Types 1 and 2 must match the view types the items report, because convert branches on the
     * same two numbers; convert binds nothing for any other type.
     */
    init {
        // 1: default upload button, 2: uploaded image
        addItemType(1, R.layout.crm_adapter_schedule_upload_default_item)
        addItemType(2, R.layout.crm_adapter_schedule_upload_item)
    }


    override fun convert(
        holder: MultiBaseViewHolder,
        item: ScheduleUploadImageItem
    ) {
        when (holder.getItemViewType()) {
            1 -> {
                holder.addOnClickListener(R.id.btn_default_upload)
            }
            2 -> {
                val imageView : ImageView = holder.getView(R.id.iv_uplode)
                val localMedia: LocalMedia = item.localMedia
                // Compressed media go through Glide with a center crop and 4dp rounded corners on
                // the compressed file; uncompressed media go through the shared rectangle loader
                // with the original path.
                if (localMedia.isCompressed) {
                    val options = RequestOptions()
                        .centerCrop()
                        .transform(CenterCrop(), RoundedCorners(UIUtils.dp2px(4f)))
                    //路径是否为 压缩后的路径
                    Glide.with(imageView.context)
                        .asBitmap() //强制Glide返回一个Bitmap对象
                        .load(localMedia.compressPath)
                        .apply(options)
                        .into(imageView)
                } else {
                    CRMImageLoadUtils.getRectangleImage(
                        imageView.context,
                        localMedia.path,
                        imageView
                    )
                }
                holder.addOnClickListener(R.id.iv_delete)
            }
        }
    }


    /**
     * @Description 添加图片的URL
     *
     * @param uploadImageId
     * @param uploadImageUrl
     *
     */
    fun addUploadImageUrl(uploadImageId: String, uploadImageUrl: String?) {
        // Does nothing when no field item was supplied.
        mBizcardfieldItem?.addUploadImageUrl(uploadImageId, uploadImageUrl)
    }

}
