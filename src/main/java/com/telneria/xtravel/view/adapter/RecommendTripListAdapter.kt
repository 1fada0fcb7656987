/*
 * Binds TripBean entries into recommended-trip rows showing a train or plane icon, a "start - end
 * date 出发" title and the lowest price, and passes row taps to an optional listener. bindData
 * builds each shown value from the bean, preferring the nested tripInfoJson addresses over the
 * bean's own. Because MenuDiff matches no entries, DiffUtil treats every submitted list as all new
 * rows, and each one is bound again.
 */
package com.telneria.xtravel.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.TripBean
import com.telneria.xtravel.databinding.XtravelAdapterRecommendTripItemBinding

import java.math.BigDecimal

/**
 * 推荐的行程
 */
class RecommendTripListAdapter :
    ListAdapter<TripBean, RecommendTripListAdapter.MenuHolder>(MenuDiff()) {
    var onItemClickListener: OnItemClickListener? = null

    class MenuDiff : DiffUtil.ItemCallback<TripBean>() {
        override fun areItemsTheSame(oldItem: TripBean, newItem: TripBean): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: TripBean, newItem: TripBean): Boolean {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, tripBean: TripBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val binding = XtravelAdapterRecommendTripItemBinding.inflate(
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

    inner class MenuHolder(val binding: XtravelAdapterRecommendTripItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(bean: TripBean, position: Int) {
            //出发站
            val startName =
                if (TextUtils.isEmpty(bean.tripInfoJson?.startAddress)) ((bean.startAddress
                    ?: "")) else (bean.tripInfoJson?.startAddress ?: "")
            //到达站
            val endName =
                if (TextUtils.isEmpty(bean.tripInfoJson?.endAddress)) ((bean.endAddress ?: "")) else (bean.tripInfoJson?.endAddress
                    ?: "")
            //出发时间戳
            val millis = TimeUtils.string2Millis(bean.startTime)
            //出发时间
            val startTime =
                TimeUtils.millis2String(millis, "yyyy-MM-dd")
            //票价
            var price: String = ""
            try {
                // Trailing zeros are stripped, and toPlainString avoids exponent form, so "120.50"
                // gives "120.5" and "100.00" gives "100" rather than "1E+2". If the BigDecimal
                // cannot be built, the exception is caught and the price stays empty.
                price = BigDecimal(bean.minPrice).stripTrailingZeros()
                    .toPlainString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Only 2 and 3 set an icon. Any other value clears the image, so a recycled row
            // does not keep a previous trip's icon.
            when (bean.orderClassify) {
                //高铁
                2 -> binding.ivRecommendTrip.setImageResource(R.mipmap.xtravel_ic_home_label_train_small)
                //飞机
                3 -> binding.ivRecommendTrip.setImageResource(R.mipmap.xtravel_ic_home_label_plane_small)
                else -> binding.ivRecommendTrip.setImageDrawable(null)
            }

            binding.tvRecommendTripTitle.text = "${startName} - ${endName}" + "  ${startTime} 出发"
            binding.tvRecommendTripPrice.text = "${price}"

            // The position passed on is the one captured at bind time, not re-read from the holder
            // when tapped as in HotelListAdapter.
            binding.root.setOnClickListener {
                if (FastClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(position, bean)
                }
            }
        }
    }
}
