/*
 * Binds HotelIntro entries into hotel rows showing a rounded image, name, score, an optional
 * star-rating label, up to two tags and a price, and passes row taps to an optional listener. A
 * list given to ListAdapter is diffed by MenuDiff. onCreateViewHolder then inflates the row
 * binding, and onBindViewHolder hands each entry to MenuHolder.bindData, which overwrites every
 * view. The listener field is read at tap time, so it can be set or replaced after rows are bound.
 */
package com.telneria.xtravel.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obrenex.slbase.imageloader.ImageLoaderManager
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slutils.LogUtils
import com.obrenex.slutils.PixUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.databinding.XtravelAdapterHotelItemBinding
import com.telneria.xtravel.utils.StringUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HotelListAdapter :
    ListAdapter<HotelIntro, HotelListAdapter.MenuHolder>(MenuDiff()) {
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Both checks compare by equals, so an entry whose data changed counts as a different item,
     * and DiffUtil removes and reinserts that row instead of rebinding it in place.
     */
    class MenuDiff : DiffUtil.ItemCallback<HotelIntro>() {
        override fun areItemsTheSame(oldItem: HotelIntro, newItem: HotelIntro): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HotelIntro, newItem: HotelIntro): Boolean {
            return oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: HotelIntro)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val binding = XtravelAdapterHotelItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val item1 = getItem(position)
        holder.bindData(item1!!, position)
    }

    inner class MenuHolder(val binding: XtravelAdapterHotelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(bean: HotelIntro, position: Int) {
            // Logs the 1-based row number, so position 0 is logged as 1.
            LogUtils.d("Rowan", "HotelListAdapter-->bindData-->${position + 1}")

            // A null imageUrl is passed as an empty string. The same default mipmap serves as both
            // placeholder and error image, and all four corners are rounded with PixUtils.dp2px(8)
            // as the radius.
            ImageLoaderManager.getInstance().displayImageForCorner(
                binding.ivIcon,
                bean.imageUrl ?: "",
                R.mipmap.xtravel_hotel_default,
                R.mipmap.xtravel_hotel_default,
                PixUtils.dp2px(8),
                RoundedCornersTransformation.CornerType.ALL
            )

            binding.tvTitle.text = StringUtils.getNotEmptyStr(bean.hotelName)
            binding.tvScore.text = StringUtils.getNotEmptyStr(bean.hotelScore)
            val starRating = bean.starRating
            // Only the strings "1" to "5" show the rating label, while anything else, such as
            // null, empty or "6", hides it. The score label's background drawable switches with
            // the same case, so the two labels change style together.
            if (!TextUtils.isEmpty(starRating) && setOf(
                    "1", "2", "3", "4", "5"
                ).contains(starRating)
            ) {
                binding.tvScore.setBackgroundResource(R.drawable.xtravel_shape_hotel_label_score)
                // Maps the digit to its Chinese numeral and appends the suffix, so "3" gives
                // "三星级". The else branch cannot be reached here because the set check has already
                // passed.
                val sb = StringBuilder().append(
                    when (bean.starRating) {
                        "1" -> "一"
                        "2" -> "二"
                        "3" -> "三"
                        "4" -> "四"
                        "5" -> "五"
                        else -> ""
                    }
                ).append("星级").toString()
                binding.tvRating.visibility = View.VISIBLE
                binding.tvRating.text = sb
            } else {
                binding.tvScore.setBackgroundResource(R.drawable.xtravel_shape_hotel_label_score_corner_all)
                binding.tvRating.visibility = View.GONE
                binding.tvRating.text = ""
            }
            val labels = bean.labels
            // Both tags are reset first so a recycled row never shows the previous hotel's labels.
            // INVISIBLE, unlike GONE, keeps their space in the layout.
            binding.tvTag1.visibility = View.INVISIBLE
            binding.tvTag1.text = ""
            binding.tvTag2.visibility = View.INVISIBLE
            binding.tvTag2.text = ""
            // Only the first two labels are used, and an empty string at either index leaves that
            // tag hidden, so ["A", ""] shows tag1 only.
            if (!labels.isNullOrEmpty()) {
                if (labels.size >= 1) {
                    if (!TextUtils.isEmpty(labels[0])) {
                        binding.tvTag1.visibility = View.VISIBLE
                        binding.tvTag1.text = labels[0]
                    }
                }
                if (labels.size >= 2) {
                    if (!TextUtils.isEmpty(labels[1])) {
                        binding.tvTag2.visibility = View.VISIBLE
                        binding.tvTag2.text = labels[1]
                    }
                }
            }

            binding.tvPrice.text = StringUtils.getNotEmptyStr(bean.price)
            // The position is read when tapped; the bean is the one captured at bind time. Taps
            // that FastClickUtils judges too quick are dropped.
            binding.root.setOnClickListener {
                if (FastClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(currentPosition, bean)
                }
            }
        }
    }
}
