/*
 * Binds ReservationMenu entries into menu rows with an optional icon, title, description and tag,
 * and passes row taps to an optional listener. A resource id of 0 means "none" for both the icon
 * and the tag background. Empty text views are collapsed, so bindData overwrites every field of a
 * recycled row. MenuDiff matches no entries, so each submitted list rebinds all rows.
 */
package com.telneria.xtravel.view.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obrenex.slui.util.FastClickUtils
import com.telneria.xtravel.R
import com.telneria.xtravel.data.ReservationMenu
import com.telneria.xtravel.databinding.XtravelAdapterReservationMenuBinding

class ReservationMenuAdapter :
    ListAdapter<ReservationMenu, ReservationMenuAdapter.MenuHolder>(MenuDiff()) {
    var onItemClickListener: OnItemClickListener? = null

    class MenuDiff : DiffUtil.ItemCallback<ReservationMenu>() {
        override fun areItemsTheSame(oldItem: ReservationMenu, newItem: ReservationMenu): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ReservationMenu, newItem: ReservationMenu): Boolean {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: ReservationMenu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val binding = XtravelAdapterReservationMenuBinding.inflate(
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

    inner class MenuHolder(val binding: XtravelAdapterReservationMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Non-empty text is shown. Null or empty text is cleared and set to GONE, so the view
         * takes no space and keeps no earlier text.
         */
        private fun checkEmptyTV(tv: TextView, str: String?) {
            if (!TextUtils.isEmpty(str)) {
                tv.text = str
                tv.visibility = View.VISIBLE
            } else {
                tv.text = ""
                tv.visibility = View.GONE
            }
        }

        fun bindData(bean: ReservationMenu, position: Int) {
            with(binding) {
                // An icon id of 0 hides the image, and the default drawable is still set so the
                // hidden view does not hold a previous entry's icon.
                if (bean.icon != 0) {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.setImageResource(bean.icon)
                } else {
                    ivIcon.visibility = View.GONE
                    ivIcon.setImageResource(R.drawable.ic_default)
                }
                checkEmptyTV(this.tvTitle, bean.title)
                checkEmptyTV(this.tvDesc, bean.desc)
                checkEmptyTV(this.tvTag, bean.tag)
                // A tagBg of 0 gives a transparent background, replacing any drawable left from an
                // earlier bind. The tag's visibility was already set from its text above, so a
                // background can be applied to a hidden tag.
                if (bean.tagBg != 0) {
                    this.tvTag.setBackgroundResource(bean.tagBg)
                } else {
                    this.tvTag.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // The listener receives the position captured at bind time and its entry. Fast repeated taps
            // are ignored.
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
