/*
 * Binds HotelIntro items to card rows with the same cover image and price handling as the home
 * list. It adds up to two text tags taken from the first two entries of labels. Both tag views are
 * cleared before they are filled, so a recycled row never keeps the tags of an earlier hotel. Taps
 * report the position captured at bind time to an optional listener.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.obrenex.slbase.imageloader.ImageLoaderManager
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.BR
import com.telneria.xtravel.R
import com.telneria.xtravel.data.HotelIntro
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HotelIntroListAdapter(context: Context, data: MutableList<HotelIntro>) :
    BaseBindingAdapter<HotelIntro>(context, data, R.layout.xtravel_adapter_hotel_list_item) {
    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: HotelIntro)
    }

    override fun onBindData(holder: ViewHolder, position: Int, data: HotelIntro) {
        ImageLoaderManager.getInstance().displayImageForCorner(
            holder.getView(R.id.cover) as ImageView,
            data.imageUrl +"?x-oss-process=image/resize,w_501",R.mipmap.xtravel_hotel_default,R.mipmap.xtravel_hotel_default,PixUtils.dp2px(4),RoundedCornersTransformation.CornerType.TOP);

        holder.setVisibility(if (data.price != "0") View.VISIBLE else View.GONE, R.id.unit);
        holder.setTextView(R.id.price,
            if (data.price != "0") data.price else "特惠价")

        //显示标签
        val labels = data.labels
        // The tags are reset first because holders are reused; otherwise a hotel without labels
        // would show leftover tags. INVISIBLE keeps the tags' layout space.
        holder.setVisibility(View.INVISIBLE, R.id.tag1)
        holder.setTextView(R.id.tag1, "");
        holder.setVisibility(View.INVISIBLE, R.id.tag2)
        holder.setTextView(R.id.tag2, "");

        // Labels ["A"] show tag1 as A and leave tag2 hidden. Labels ["", "B"] hide tag1 and show
        // tag2. Any entry after the second is ignored.
        if (labels != null && labels.isNotEmpty()){
            if (labels.size >= 1 && !TextUtils.isEmpty(labels[0])){
                holder.setVisibility(View.VISIBLE, R.id.tag1)
                holder.setTextView(R.id.tag1, labels[0]);
            }
            if (labels.size >= 2 && !TextUtils.isEmpty(labels[1])){
                holder.setVisibility(View.VISIBLE, R.id.tag2)
                holder.setTextView(R.id.tag2, labels[1]);
            }
        }

        holder.binding.setVariable(BR.hotelInfo, data)
        // The click reports the position captured at bind time, not the holder's current position.
        holder.setOnItemClickListener(View.OnClickListener {
            if (null != mItemClickListener) {
                mItemClickListener!!.onItemClick(position, data)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener;
    }
}
