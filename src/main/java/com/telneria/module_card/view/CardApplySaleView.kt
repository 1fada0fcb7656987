/*
 * Builds the row type for a card that shows application and card-opening progress. Each bind
 * copies the bound item's lists into a new list, hands it to a new ApproveMultiItemAdapter and
 * shows it in a vertical nested RecyclerView. The adapter styles each step row by whether it is
 * the last one. The share, like, comment and collect buttons only show toasts.
 */
package com.telneria.module_card.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.utils.ToastUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardApproveApplySaleBinding
import com.telneria.module_card.model.CardApplySaleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import com.youth.banner.util.LogUtils

class CardApplySaleView {
    /**
     * Each bind creates a new list, fills it and hands it to a new adapter; this holds the
     * latest one.
     */
    var datas: MutableList<CardApplySaleItem>? = mutableListOf() //adapter数据源


    /**
     * Nested adapter for the step rows; it styles each row only by its position in the list.
     */
    class ApproveMultiItemAdapter(datas: MutableList<CardApplySaleItem>?) :
        BaseQuickAdapter<CardApplySaleItem, BaseViewHolder>(
            R.layout.item_card_approve_apply_sale,
            datas
        ) {

        override fun convert(holder: BaseViewHolder, item: CardApplySaleItem) {
            LogUtils.d(item.toString())
            // The connector dot is hidden on the last row; with 3 rows, positions 0 and 1 show it
            // and position 2 hides it.
            holder.setVisible(R.id.tv_point, holder.adapterPosition != itemCount - 1)
            val imv_icon = holder.getView<ImageView>(R.id.imv_icon)
            val tv_title = holder.getView<TextView>(R.id.tv_title)
            val tv_tatus = holder.getView<TextView>(R.id.tv_status)

            // Both branches set the icon, colour and weight because holders are reused; setting
            // them only for the last row would leave a recycled row still styled as last.
            if (holder.adapterPosition == itemCount - 1) {//最后一个黑色粗体
                imv_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ring_ff742f_9))
                tv_tatus!!.setTextColor(Color.parseColor("#353739"))
                tv_tatus!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                imv_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ring_15dbc3_9))
                tv_tatus!!.setTextColor(Color.parseColor("#B4B8BE"))
                tv_tatus!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }


        }


    }

    /**
     * 申领开卡状态卡片
     */
    fun getCardApplySaleView(context: Context): Type<LayoutCardApproveApplySaleBinding> {
        return Type<LayoutCardApproveApplySaleBinding>(R.layout.layout_card_approve_apply_sale)
            .onBind { holderh ->

                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                // A fresh list for each bind means an adapter from an earlier bind keeps its own
                // entries rather than sharing this one.
                datas = mutableListOf()
                datas?.addAll(holderh.binding.item?.lists as Collection<CardApplySaleItem>)
                val adapter = ApproveMultiItemAdapter(datas)

                // A new layout manager and adapter are attached on every bind, replacing those
                // from any earlier bind of this holder.
                holderh.binding.rcvData.layoutManager = layoutManager
                holderh.binding.rcvData.adapter = adapter
                holderh.binding.tvShare.setOnClickListener {
                    ToastUtils.shortToast("分享")
                }
                holderh.binding.tvStar.setOnClickListener {
                    ToastUtils.shortToast("喜欢")
                }
                holderh.binding.tvComment.setOnClickListener {
                    ToastUtils.shortToast("评论")
                }
                holderh.binding.tvCollect.setOnClickListener {
                    ToastUtils.shortToast("收藏")
                }
            }
    }
}
