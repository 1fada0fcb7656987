/*
 * Renders a row of IndicatorInfo tabs with BaseBindingAdapter and highlights the one at
 * selectPosition. Each bind compares its position with selectPosition. A match gets bold 20sp text
 * and a visible iv_indicator; any other item gets regular 15sp text with the indicator hidden.
 * Clicks report the position and item to the listener given to setOnItemClickListener.
 */
package com.telneria.xtravel.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.obrenex.slui.adapter.BaseBindingAdapter
import com.obrenex.slui.adapter.ViewHolder
import com.telneria.xtravel.R
import com.telneria.xtravel.data.IndicatorInfo

class XTravelIndicatorAdapter(
    context: Context,
    data: MutableList<IndicatorInfo>
) :
    BaseBindingAdapter<IndicatorInfo>(
        context,
        data,
        R.layout.xtravel_adapter_indicator_item
    ) {
    /**
     * Index of the highlighted tab, starting at the first; items restyle only when they are bound
     * again after it changes.
     */
    var selectPosition: Int = 0

    private var mItemClickListener: OnItemClickListener? = null

    override fun onBindData(holder: ViewHolder, position: Int, data: IndicatorInfo) {
        holder.setTextView(R.id.tv_indicator, data.name)

        val textview = holder.getView(R.id.tv_indicator) as TextView

        if (position == selectPosition) {
            textview.typeface = Typeface.DEFAULT_BOLD
            textview.setTextColor(Color.parseColor("#FF2D2D30"))
            textview.textSize = 20f
            holder.setVisibility(View.VISIBLE, R.id.iv_indicator)
        } else {
            textview.typeface = Typeface.DEFAULT
            textview.setTextColor(Color.parseColor("#FF6E6E75"))
            textview.textSize = 15f
            // INVISIBLE keeps the indicator's space, so the item's layout does not shift when
            // selection moves.
            holder.setVisibility(View.INVISIBLE, R.id.iv_indicator)
        }

        // Every click is forwarded with the position captured at bind time; no FastClickUtils
        // check is made here.
        holder.setOnItemClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mItemClickListener?.onItemClick(position, data)
            }
        })
    }

    interface OnItemClickListener {

        fun onItemClick(position: Int, data: IndicatorInfo)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

}
