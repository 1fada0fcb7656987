/*
 * Binds HomeIntro items to card rows of a BaseBindingAdapter. Each row loads a cover image with
 * rounded top corners and shows either a price with its unit or a fixed label. It also sets the
 * hotelInfo binding variable and forwards taps to an optional listener.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.obrenex.slbase.imageloader.ImageLoaderManager
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.BR
import com.telneria.xtravel.R
import com.telneria.xtravel.data.HomeIntro
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HomeIntroListAdapter(context: Context, data: MutableList<HomeIntro>) : BaseBindingAdapter<HomeIntro>(context, data, R.layout.xtravel_adapter_home_list_item) {

    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: HomeIntro)
    }

    override fun onBindData(holder: ViewHolder, position: Int, data: HomeIntro) {
        // Appends a resize query asking for width 501 to imageUrl and passes the same default
        // mipmap for both image slots. Only the top corners are rounded, by 4 dp converted to
        // pixels.
        ImageLoaderManager.getInstance().displayImageForCorner(
            holder.getView(R.id.cover) as ImageView,
            data.imageUrl +"?x-oss-process=image/resize,w_501",R.mipmap.xtravel_hotel_default,R.mipmap.xtravel_hotel_default,PixUtils.dp2px(4),
            RoundedCornersTransformation.CornerType.TOP);

        // Only the string "0" hides the unit; in that case the price view shows a fixed label
        // instead of a number.
        holder.setVisibility(if (data.price != "0") View.VISIBLE else View.GONE, R.id.unit);
        holder.setTextView(R.id.price,
            if (data.price != "0") data.price else "特惠价")

        holder.binding.setVariable(BR.hotelInfo, data)
        // Position and data are captured when the row is bound, while the listener field is read
        // only when the row is tapped.
        holder.setOnItemClickListener(View.OnClickListener {
            if (null != mItemClickListener) {
                mItemClickListener!!.onItemClick(position, data)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }
}
