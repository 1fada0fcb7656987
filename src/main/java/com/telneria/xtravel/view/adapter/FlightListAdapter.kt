/*
 * Shows FlightIntro items in a RecyclerView through ListAdapter. ListAdapter diffs each submitted
 * list with MenuDiff and rebinds only the rows that changed. Each MenuHolder writes the city
 * names, discount tag and price into its view binding. It also installs a click handler that drops
 * rapid repeat taps, looks up the row's current adapter position and passes it with the item to
 * onItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slutils.LogUtils
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.databinding.XtravelAdapterFlightItemBinding
import com.telneria.xtravel.utils.StringUtils

class FlightListAdapter :
    ListAdapter<FlightIntro, FlightListAdapter.MenuHolder>(MenuDiff()) {
    interface OnItemClickListener {
        fun onItemClick(position: Int ,bean: FlightIntro)
    }

    inner class MenuHolder(val binding: XtravelAdapterFlightItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position argument is used only for logging. The click path reads adapterPosition
         * instead, so taps stay correct after rows move without being rebound.
         */
        fun bindData(bean: FlightIntro, position: Int) {
            LogUtils.d("Marlow","FlightListAdapter-->bindData-->${position+1}")
            binding.tvFrom.text = StringUtils.getNotEmptyStr(bean.departureCityName)
            binding.tvTo.text = StringUtils.getNotEmptyStr(bean.arrivalCityName)
            // When discount is 0.0 the tag view stays visible and only its text is emptied; a
            // discount of 7.5 shows as 7.5 with the discount suffix.
            binding.tvTag.text = if (bean.discount != 0.0) "${bean.discount}折" else ""
            binding.tvPrice.text = StringUtils.getNotEmptyStr(bean.price)
            binding.root.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    if (FastClickUtils.isFastClick()){
                        return;
                    }
                    val currentPosition = adapterPosition
                    // NO_POSITION is returned while the holder is being removed or the adapter has
                    // a pending update, and the tap is ignored then.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener?.onItemClick(currentPosition,bean);
                }

            });
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        return MenuHolder(XtravelAdapterFlightItemBinding.inflate(LayoutInflater.from(parent.context),parent,false));
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val itemBean = getItem(position);
        holder.bindData(itemBean,position);
    }

    /**
     * Both checks use ==, so identity and content are judged the same way. A new item that equals
     * no old one is treated as a removal plus an insertion rather than an in-place change.
     */
    class MenuDiff : DiffUtil.ItemCallback<FlightIntro>() {
        override fun areItemsTheSame(oldItem: FlightIntro, newItem: FlightIntro): Boolean {
            return oldItem == newItem;
        }

        override fun areContentsTheSame(oldItem: FlightIntro, newItem: FlightIntro): Boolean {
            return oldItem == newItem;
        }

    }

    /**
     * This field is read on every click, so it can be set or cleared at any time. While it is
     * null, taps are dropped.
     */
    var onItemClickListener:OnItemClickListener? = null;
}
