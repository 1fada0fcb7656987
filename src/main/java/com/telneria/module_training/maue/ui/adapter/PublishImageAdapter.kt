/*
 * Shows photo paths as a grid of square cells, where a trailing "add" entry becomes an add-image
 * tile. The cell width is screen width minus total padding, divided by the column count. It is
 * computed at construction and again in setColumnAndPadding. convert applies that width to both
 * dimensions of each cell and to Glide's override size. visibleHint affects only the add tile.
 */
package com.telneria.module_training.maue.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.adapter.CommonRecyclerViewAdapter
import com.telneria.module_training.comm.basemodule.base.adapter.CommonRecyclerViewHolder
import com.telneria.commonHrm.utils.ScreenUtils as ScreenConfUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.util.ScreenUtils

class PublishImageAdapter(context: Context, datas: List<String>) :
    CommonRecyclerViewAdapter<String>(context, datas) {

    var visibleHint = false //是否显示提示语
    var column = 3 //初始列数
    var padding = 0 //布局总的边距

    var width = 0 //item项宽度

    init {
        padding = ScreenConfUtils.dip2px(context, 30f)
        // Example: on a 1080 px screen where 30 dp is 90 px, width is (1080 - 90) / 3 = 330 px.
        // Integer division drops any remainder.
        width = (ScreenUtils.getScreenWidth(context) - padding) / column
    }

    /**
     * 设置列数和总的边距
     *
     * @param column：照片显示列数
     * @param padding：总的边距
     */
    fun setColumnAndPadding(column: Int, padding: Int) {
        this.column = column
        this.padding = padding
        // A column of 0 throws on this division. Rows that are already bound keep their old size
        // until they are bound again.
        this.width = (ScreenUtils.getScreenWidth(context) - padding) / column
    }

    override fun convert(h: CommonRecyclerViewHolder, item: String, position: Int) {
        var ivPhoto = h.getView<ImageView>(R.id.img_photo)
        var ivIconChange = h.getView<ImageView>(R.id.img_icon_change)
        var tvHintPhoto = h.getView<TextView>(R.id.tv_hint_photo)
        var paddingV = ScreenUtils.dip2px(context, 8f)
        // Top padding is twice the side padding, 16 dp against 8 dp, and there is no bottom
        // padding.
        var paddingT = ScreenUtils.dip2px(context, 8f) * 2
        h.itemView?.setPadding(paddingV, paddingT, paddingV, 0)
        h.itemView?.layoutParams?.width = width
        h.itemView?.layoutParams?.height = width


        //当前位置是图片合集的最后一个
        if (position == itemCount - 1 && item == "add") {
            // Clearing cancels any pending Glide load into this recycled view, so a photo cannot
            // land on top of the add icon.
            Glide.with(context).clear(ivPhoto)
            ivPhoto.setImageResource(R.drawable.ic_add_image)
            ivIconChange.visibility = View.GONE
            ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
            if (visibleHint) {
                tvHintPhoto.visibility = View.VISIBLE
            }else{
                tvHintPhoto.visibility = View.GONE
            }
        } else {
            ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            // Center-crops each photo and requests it at width by width pixels to match the square
            // cell.
            Glide.with(context).applyDefaultRequestOptions(
                RequestOptions().centerCrop().override(width, width)
            ).load(item).into(ivPhoto)
            ivIconChange.visibility = View.VISIBLE
            tvHintPhoto.visibility = View.GONE
        }
    }

    override fun getLayoutViewId(viewType: Int): Int {

        return R.layout.item_publish_photo
    }
}
