/*
 * Builds a LastAdapter item type for the card quota layout: on bind it fills the header from the
 * bound item, shows only the fifth quota include and lists quota entries in a two-column grid. At
 * first only the first two entries appear, and an arrow switches between those two and the full
 * list. An eye icon masks or reveals the amounts. Both work by setting flags on the inner adapter
 * and then reloading or refreshing its rows.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardQuotaBinding
import com.telneria.module_card.model.QuotaItemContent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Description:优米额度 调额 销卡
 */
class LimitAdjustCancelView {

    /**
     * Each bind creates a new adapter and new listeners, so expanded and masked state are reset
     * whenever a row is rebound.
     */
    fun getLimitAdjustCancel(context: Context): Type<LayoutCardQuotaBinding> =
        Type<LayoutCardQuotaBinding>(R.layout.layout_card_quota)
            .onBind {
                // This flag is local to one bind and captured by the eye listener below. It starts
                // as true to match the open-eye icon set later in the same bind.
                var eysStatus = true
                //静态显示
                val itemMain = it.binding.item
                itemMain?.let { item ->
                    it.binding.tvQuotaType.text = item.moduleInfoDate.topTitle
                    it.binding.tvQuotaTitle.text = item.moduleInfoDate.title
                }
                //隐藏其他布局
                it.binding.includeQuotaType1.visibility = View.GONE
                it.binding.includeQuotaType2.visibility = View.GONE
                it.binding.includeQuotaType3.visibility = View.GONE
                it.binding.includeQuotaType4.visibility = View.GONE
                //显示需要的布局
                it.binding.includeQuotaType5.visibility = View.VISIBLE

                //配额额度 可以调额、或销卡
                val recyclerView =
                    it.binding.includeQuotaType5.findViewById<RecyclerView>(R.id.recyclerView_percents)
                // The adapter's divider rules count items in pairs, so they assume exactly two
                // columns.
                recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                val arrow = it.binding.includeQuotaType5.findViewById<ImageView>(R.id.iv_vertical_arrow5)

                //数据显示动态显示
                val item = it.binding.item
                item?.let { item ->
                    it.binding.tvQuotaTitle.text = item.moduleInfoDate.title
                    it.binding.tvUpdateTime.text = TimeUtils.getShortTime(TimeUtils.getToLong(item.moduleInfoDate.createTime))

                    // If any link in this chain is null, the size counts as 0, the arrow is hidden
                    // and the adapter gets a null list.
                    val quotaTypeList = item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList
                    val subList: List<QuotaItemContent>?
                    if ((quotaTypeList?.size ?: 0) > 2) {
                        arrow.visibility = View.VISIBLE
                        subList = quotaTypeList?.subList(0, 2)
                    } else {
                        arrow.visibility = View.GONE
                        subList = quotaTypeList
                    }

                    val adapter = OpenQuotaItemAdapter()
                    recyclerView.adapter = adapter
                    adapter.setList(subList)

                    it.binding.ivEys.isSelected = true
                    it.binding.ivEys.setImageResource(R.drawable.login_eye_open)
                    arrow.rotation = 0f
                    arrow.setOnClickListener {
                        // The current state is read from the row count. Showing 2 of 5 entries
                        // means collapsed, so a tap expands the list, turns on dividers and
                        // rotates the arrow by 180 degrees. The next tap goes back to the
                        // two-entry list.
                        if (adapter.data.size == quotaTypeList?.size) {
                            adapter.showDividerLine(false)
                            adapter.setList(subList)
                            arrow.rotation = 0f
                        } else {
                            adapter.showDividerLine(true)
                            adapter.setList(quotaTypeList)
                            arrow.rotation = 180f
                        }
                    }

                    it.binding.tvDetail.setOnClickListener {
                        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_Quota")
                    }

                    // The icon follows the old flag value, while the adapter gets the new one. The
                    // full refresh reruns convert on every row so each one picks up the new
                    // transformation.
                    it.binding.ivEys.setOnClickListener { _ ->
                        if (eysStatus) {
                            it.binding.ivEys.setImageResource(R.drawable.login_eye_close)
                        } else {
                            it.binding.ivEys.setImageResource(R.drawable.login_eye_open)
                        }
                        adapter.showMoney(!eysStatus)
                        adapter.notifyDataSetChanged()
                        eysStatus = !eysStatus
                    }
                }
            }

    /**
     * An inner class, so each instance keeps a reference to its enclosing LimitAdjustCancelView.
     */
    inner class OpenQuotaItemAdapter(layoutResId: Int = R.layout.layout_card_open_quota_item) :
        BaseQuickAdapter<QuotaItemContent, BaseViewHolder>(layoutResId) {
        private var showDividerLine: Boolean = false
        private var showMoney: Boolean = true

        override fun convert(holder: BaseViewHolder, item: QuotaItemContent) {
            //动态显示数据
            holder.setText(R.id.tv_title, item.quotaTypeName)
            val tvNumber = holder.getView<TextView>(R.id.tv_number)
            tvNumber.text = item.total
            //分割线
            if (showDividerLine) {
                // The bottom grid row loses its divider. With 5 items, positions 0 to 3 show it
                // and position 4 does not. With 4 items, only positions 0 and 1 show it.
                when (data.size % 2) {
                    1 -> if (holder.adapterPosition < data.size - 1) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                    0 -> if (holder.adapterPosition < data.size - 2) {
                        holder.setVisible(R.id.divider_line, true)
                    } else {
                        holder.setVisible(R.id.divider_line, false)
                    }
                }
            } else {
                holder.setVisible(R.id.divider_line, false)
            }

            // Left-column items (even positions) show the column separator unless they are the
            // last item. With 5 items, position 4 sits alone and hides it.
            if (holder.adapterPosition % 2 == 0) {
                if (holder.adapterPosition == data.size - 1) {
                    holder.setVisible(R.id.item_divider_line, false)
                } else {
                    holder.setVisible(R.id.item_divider_line, true)
                }
            } else {
                holder.setVisible(R.id.item_divider_line, false)
            }
            //金额是否明文
            if (showMoney) {
                tvNumber.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                tvNumber.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        /**
         * Only stores the flag; rows change on the next bind, which the arrow listener triggers
         * through setList.
         */
        fun showDividerLine(isShow: Boolean) {
            showDividerLine = isShow
        }

        fun showMoney(isShow: Boolean) {
            showMoney = isShow
        }
    }

}
