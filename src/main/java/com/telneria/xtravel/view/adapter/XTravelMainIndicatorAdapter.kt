/*
 * Renders XTabModel tabs for the main indicator with BaseBindingAdapter, highlighting the item
 * whose position equals selectPosition. The selected tab gets bold 18sp text and a visible
 * v_indicator; the others get regular 16sp text with it hidden. A null titleName is shown as an
 * empty string. Clicks report the position and model to the listener set through
 * setOnItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.obrenex.slcommon.model.XTabModel
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.telneria.xtravel.R

class XTravelMainIndicatorAdapter(
    context: Context,
    data: MutableList<XTabModel>
) :
    BaseBindingAdapter<XTabModel>(
        context,
        data,
        R.layout.xtravel_adapter_main_indicator_item
    ) {
    /**
     * Highlighted tab index, starting at the first tab; a new value shows only on items that are
     * bound again.
     */
    var selectPosition: Int = 0

    private var mItemClickListener: OnItemClickListener? = null

    override fun onBindData(holder: ViewHolder, position: Int, data: XTabModel) {
        holder.setTextView(R.id.tv_indicator, data.titleName?:"")

        val textview = holder.getView(R.id.tv_indicator) as TextView

        if (position == selectPosition) {
            textview.typeface = Typeface.DEFAULT_BOLD
            textview.setTextColor(Color.parseColor("#FF353739"))
            textview.textSize = 18f
            holder.setVisibility(View.VISIBLE, R.id.v_indicator)
        } else {
            textview.typeface = Typeface.DEFAULT
            textview.setTextColor(Color.parseColor("#FFB4B8BE"))
            textview.textSize = 16f
            // INVISIBLE keeps the bar's space reserved, so tab heights match whether selected or
            // not.
            holder.setVisibility(View.INVISIBLE, R.id.v_indicator)
        }

        // Forwards each click with the position and model captured at bind time; nothing happens
        // until a listener is set.
        holder.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mItemClickListener?.onItemClick(position, data)
            }
        })
    }

    interface OnItemClickListener {

        fun onItemClick(position: Int, data: XTabModel)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

}
