/*
 * Binds FlightIntro items to list rows of a BaseBindingAdapter. Each row shows the departure and
 * arrival cities, an optional discount tag, a price or a fixed label, and the flightIntro binding
 * variable. Taps go to a listener that is read at click time, so setOnItemClickListener may be
 * called after rows are bound.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.view.View
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.telneria.xtravel.BR
import com.telneria.xtravel.R
import com.telneria.xtravel.data.FlightIntro

class FlightIntroListAdapter(context: Context, data: MutableList<FlightIntro>) :
    BaseBindingAdapter<FlightIntro>(context, data, R.layout.xtravel_adapter_flight_list_item) {
    private var mItemClickListener: OnItemClickListener? = null
    override fun onBindData(holder: ViewHolder, position: Int, data: FlightIntro) {
        holder.setTextView(R.id.tv_from, data.departureCityName)
        holder.setTextView(R.id.tv_to, data.arrivalCityName)
        // A discount of exactly 0.0 makes the tag INVISIBLE, which keeps its layout space. A
        // discount of 8.5 would show as 8.5 followed by the discount suffix.
        holder.setVisibility(if (data.discount != 0.0) View.VISIBLE else View.INVISIBLE, R.id.tv_tag)
        holder.setTextView(R.id.tv_tag, if (data.discount != 0.0) "${data.discount}折" else "")
        // Price is compared as a string, so only the literal "0" counts as no price. In that case
        // the unit view is removed with GONE and a fixed label replaces the price.
        holder.setVisibility(if (data.price != "0") View.VISIBLE else View.GONE, R.id.tv_unit)
        holder.setTextView(R.id.tv_price, if (data.price != "0") data.price else "特惠价")
        holder.binding.setVariable(BR.flightIntro, data)
        holder.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (null != mItemClickListener) {
                    mItemClickListener?.onItemClick(position, data)
                }
            }
        })
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: FlightIntro);
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener;
    }
}
