/*
 * Binds rows of the sales ranking: a rank badge, a round avatar, the seller's name and an amount.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import android.widget.ImageView
import android.widget.TextView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.home.entry.HomeRankingData
import com.telneria.xxf.utils.CRMImageLoadUtils
import com.telneria.xxf.utils.fixContentDex
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 优销榜
 */

class SalesContentAdapter : BaseQuickAdapter<HomeRankingData, MultiBaseViewHolder>(R.layout.crm_adapter_home_sales_item) {


    override fun convert(holder: MultiBaseViewHolder, item: HomeRankingData) {
        // The rank comes from the row's adapter position: positions 0 to 2 get one of three badge
        // drawables on iv_sales_tip, and any later position gets its number as text, so position 4
        // shows "5". The two setGone calls in each branch switch which of the two badge views is
        // visible.
        val index  = holder.adapterPosition
        when(index) {
            0 -> {
                holder.setBackgroundRes(R.id.iv_sales_tip,R.drawable.crm_home_sales__bank1)
                holder.setGone(R.id.iv_sales_tip, true)
                holder.setGone(R.id.tv_sales_tip, false)
            }
            1 ->   {
                holder.setBackgroundRes(R.id.iv_sales_tip,R.drawable.crm_home_sales__bank2)
                holder.setGone(R.id.iv_sales_tip, true)
                holder.setGone(R.id.tv_sales_tip, false)
            }
            2->   {
                holder.setBackgroundRes(R.id.iv_sales_tip,R.drawable.crm_home_sales__bank3)
                holder.setGone(R.id.iv_sales_tip, true)
                holder.setGone(R.id.tv_sales_tip, false)
            }
            else -> {
                holder.setText(R.id.tv_sales_tip,(index+1).toString())
                holder.setGone(R.id.iv_sales_tip, false)
                holder.setGone(R.id.tv_sales_tip, true)
            }
        }

        with(holder.getView<ImageView>(R.id.iv_sales_photo)){
            CRMImageLoadUtils.getCircleImage(context,this,item.avatar)
        }
        // The name is passed through fixContentDex before it is shown.
        holder.setText(R.id.iv_sales_name, fixContentDex(item.createName))
        with(holder.getView<TextView>(R.id.iv_sales_money)){
            // When isAsterisk is set, the amount is masked with a fixed placeholder; otherwise the
            // money string gets the yuan suffix.
            this.text = if(item.isAsterisk) "*****.**元" else item.money+"元"
        }
    }
}
