/*
 * Binds HomeIntro entries into the travel-around item layout through BaseBindingAdapter, which
 * supplies the ViewHolder and calls onBindData for each position. Each bind loads the item image
 * with rounded corners and writes the product name, remark and price as text. It then attaches a
 * click that passes the position and item to onItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.widget.ImageView
import com.obrenex.slbase.imageloader.ImageLoaderManager
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slutils.LogUtils
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.utils.StringUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TravelAroundListAdapter(context: Context, data: MutableList<HomeIntro>) : BaseBindingAdapter<HomeIntro>(
    context,
    data,
    R.layout.xtravel_adapter_travel_around_item
) {


    var onItemClickListener: OnItemClickListener? = null

    override fun onBindData(holder: ViewHolder, position: Int, data: HomeIntro) {
        // Logs the one-based position of each bind, so position 0 is logged as 1.
        LogUtils.d("Jonas", "TravelAroundListAdapter-->onBindData-->${position + 1}")
        holder.let {
            // A null imageUrl becomes an empty string; R.drawable.ic_default fills both drawable
            // slots, and the 8 dp radius is converted to pixels by PixUtils and applied to all
            // corners.
            ImageLoaderManager.getInstance()
                .displayImageForCorner(
                    it.getView(R.id.iv_icon) as ImageView,
                    data.imageUrl ?: "",
                    R.drawable.ic_default,
                    R.drawable.ic_default,
                    PixUtils.dp2px(8),
                    RoundedCornersTransformation.CornerType.ALL
                )

            // StringUtils.getNotEmptyStr wraps name, remark and price before they are shown.
            holder.setTextView(
                R.id.tv_title,
                StringUtils.getNotEmptyStr(data.productName)
            )

            holder.setTextView(R.id.tv_desc, StringUtils.getNotEmptyStr(data.remark))

            holder.setTextView(R.id.tv_price, StringUtils.getNotEmptyStr(data.price))
            //条目点击事件
            it.setOnItemClickListener {
                // Returns early when FastClickUtils.isFastClick() is true; otherwise the position
                // and item captured at bind time go to the listener, if one is set.
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                onItemClickListener?.onItemClick(position, data)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: HomeIntro)
    }
}
